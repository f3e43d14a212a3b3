/*
 * Describes the MessageEntity table to ObjectBox: the Property constants give each field's index,
 * property id, Java type and name, and the two dates are stored as numbers through DateConverter.
 * MyObjectBox registers __INSTANCE with the store builder, and the getters return shared static
 * values, including the factory that creates MessageEntityCursor. __INSTANCE must be initialized
 * before the Property fields, which receive it as their first argument.
 */
package com.drabelix.ai.db.entity;

import com.drabelix.ai.utilities.DateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "MessageEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MessageEntity_ implements EntityInfo<MessageEntity> {

  public static final String __DB_NAME = "MessageEntity";

  /**
   * Must equal MessageEntity's entity id in MyObjectBox, which is 3 and is also the model's last
   * entity id.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "MessageEntity";

  public static final Class<MessageEntity> __ENTITY_CLASS = MessageEntity.class;

  public static final CursorFactory<MessageEntity> __CURSOR_FACTORY = new MessageEntityCursor.Factory();
  
  @Internal
  static final MessageEntityIdGetter __ID_GETTER = new MessageEntityIdGetter();

  public static final MessageEntity_ __INSTANCE = new MessageEntity_();

  public static final Property<MessageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * A plain long property; the model gives it no flags, so it carries no index or relation.
   */
  public static final Property<MessageEntity> chatId = new Property<>(__INSTANCE, 1, 2, long.class, "chatId");

  public static final Property<MessageEntity> message = new Property<>(__INSTANCE, 2, 3, String.class, "message");

  public static final Property<MessageEntity> role = new Property<>(__INSTANCE, 3, 4, String.class, "role");

  public static final Property<MessageEntity> status = new Property<>(__INSTANCE, 4, 5, String.class, "status");

  /**
   * Declared as long but typed Date on the entity; DateConverter maps between the two, and the
   * model marks the field NON_PRIMITIVE_TYPE.
   */
  public static final Property<MessageEntity> created = new Property<>(__INSTANCE, 5, 6, long.class, "created", false, "created", DateConverter.class, Date.class);

  public static final Property<MessageEntity> modified = new Property<>(__INSTANCE, 6, 7, long.class, "modified", false, "modified", DateConverter.class, Date.class);

  /**
   * Order follows each property's first constructor argument, 0 through 6, so an index matches its
   * array position.
   */
  @SuppressWarnings("unchecked")
  public static final Property<MessageEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      chatId,
      message,
      role,
      status,
      created,
      modified
  };

  public static final Property<MessageEntity> __ID_PROPERTY = id;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<MessageEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<MessageEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<MessageEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<MessageEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MessageEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class MessageEntityIdGetter implements IdGetter<MessageEntity> {
    @Override
    public long getId(MessageEntity object) {
      // MessageEntityCursor reads ids through this getter when it needs the id of a message.
      return object.getId();
    }
  }
}
