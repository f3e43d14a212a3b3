/*
 * Writes MessageEntity objects into the ObjectBox store. The nested Factory, exposed through
 * MessageEntity_, creates a cursor for a transaction, and put flattens one message into a single
 * collect call and writes the returned id back onto the object. Property ids are cached statically
 * from MessageEntity_, and each cursor owns its own DateConverter for each of the two dates.
 */
package com.drabelix.ai.db.entity;

import com.drabelix.ai.utilities.DateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "MessageEntity".
 */
public final class MessageEntityCursor extends Cursor<MessageEntity> {

  @Internal
  static final class Factory implements CursorFactory<MessageEntity> {
    @Override
    public Cursor<MessageEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
      return new MessageEntityCursor(tx, cursorHandle, boxStore);
    }
  }

  private static final MessageEntity_.MessageEntityIdGetter ID_GETTER = MessageEntity_.__ID_GETTER;

  private static final int __ID_chatId = MessageEntity_.chatId.id;
  private static final int __ID_message = MessageEntity_.message.id;
  private static final int __ID_role = MessageEntity_.role.id;
  private static final int __ID_status = MessageEntity_.status.id;
  private static final int __ID_created = MessageEntity_.created.id;
  private static final int __ID_modified = MessageEntity_.modified.id;

  private final DateConverter createdConverter = new DateConverter();

  private final DateConverter modifiedConverter = new DateConverter();

  public MessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MessageEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MessageEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database table and writes the assigned ID back to it.
   */
  @Override
  public long put(MessageEntity entity) {
    String message = entity.getMessage();
    // A zero id leaves a slot out of the write, so null message, role or status values are skipped
    // rather than stored.
    int __id1 = message != null ? __ID_message : 0;
    String role = entity.getRole();
    int __id2 = role != null ? __ID_role : 0;
    String status = entity.getStatus();
    int __id3 = status != null ? __ID_status : 0;
    java.util.Date created = entity.getCreated();
    int __id6 = created != null ? __ID_created : 0;
    java.util.Date modified = entity.getModified();
    int __id7 = modified != null ? __ID_modified : 0;

    // chatId is always written because it is a primitive long; each date gets its property id only
    // when non-null, so the repeated check on __id6 and __id7 yields either that id or 0, with the
    // value converted by DateConverter.
    long id = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, message, __id2, role, __id3, status, 0, null,
        __ID_chatId, entity.getChatId(), __id6 != 0 ? __ID_created : 0, __id6 != 0 ? createdConverter.convertToDatabaseValue(created) : 0, __id7 != 0 ? __ID_modified : 0, __id7 != 0 ? modifiedConverter.convertToDatabaseValue(modified) : 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the returned id back makes a later put of the same object carry that id and target
    // the same stored record.
    entity.setId(id);
    return id;
  }
}
