/*
 * Describes the ChatEntity table to ObjectBox: the Property constants give each field's index,
 * property id, Java type and name, with both dates stored as numbers through DateConverter.
 * MyObjectBox registers __INSTANCE with the store builder, and the getters hand out the shared
 * name, entity id, property array, id getter and cursor factory, the last of which creates
 * ChatEntityCursor. Static initialization order matters: __INSTANCE is created before the Property
 * fields that take it as their first argument, so moving it below them would pass null.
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
 * Properties for entity "ChatEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatEntity_ implements EntityInfo<ChatEntity> {

  public static final String __DB_NAME = "ChatEntity";

  /**
   * Must equal the entity id given to ChatEntity in MyObjectBox's model, which is 2.
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "ChatEntity";

  public static final Class<ChatEntity> __ENTITY_CLASS = ChatEntity.class;

  public static final CursorFactory<ChatEntity> __CURSOR_FACTORY = new ChatEntityCursor.Factory();
  
  @Internal
  static final ChatEntityIdGetter __ID_GETTER = new ChatEntityIdGetter();

  public static final ChatEntity_ __INSTANCE = new ChatEntity_();

  /**
   * Arguments are the index in __ALL_PROPERTIES, the property id shared with the cursor and the
   * model, the Java type and the name; the extra true marks this as the id property.
   */
  public static final Property<ChatEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ChatEntity> question = new Property<>(__INSTANCE, 1, 2, String.class, "question");

  public static final Property<ChatEntity> answer = new Property<>(__INSTANCE, 2, 3, String.class, "answer");

  public static final Property<ChatEntity> imagePath = new Property<>(__INSTANCE, 3, 4, String.class, "imagePath");

  public static final Property<ChatEntity> showDefaultMessages = new Property<>(__INSTANCE, 4, 5, boolean.class, "showDefaultMessages");

  /**
   * Declared as long but typed Date on the entity: DateConverter maps between them, matching the
   * Long entries flagged NON_PRIMITIVE_TYPE in the model.
   */
  public static final Property<ChatEntity> created = new Property<>(__INSTANCE, 5, 6, long.class, "created", false, "created", DateConverter.class, Date.class);

  public static final Property<ChatEntity> modified = new Property<>(__INSTANCE, 6, 7, long.class, "modified", false, "modified", DateConverter.class, Date.class);

  /**
   * Order follows each property's first constructor argument, 0 through 6, so a property's index
   * matches its position here.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ChatEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      question,
      answer,
      imagePath,
      showDefaultMessages,
      created,
      modified
  };

  public static final Property<ChatEntity> __ID_PROPERTY = id;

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
  public Class<ChatEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<ChatEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<ChatEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<ChatEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ChatEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class ChatEntityIdGetter implements IdGetter<ChatEntity> {
    @Override
    public long getId(ChatEntity object) {
      // ChatEntityCursor reads ids through this getter when it needs the id of an object.
      return object.getId();
    }
  }
}
