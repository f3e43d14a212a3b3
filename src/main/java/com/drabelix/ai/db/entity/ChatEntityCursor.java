/*
 * Writes ChatEntity objects into the ObjectBox store. The nested Factory, exposed through
 * ChatEntity_, creates a cursor bound to a transaction, and put flattens one entity into a single
 * collect call, then writes the resulting id back onto the object. Property ids are read once from
 * ChatEntity_ into static fields, and each cursor owns its own pair of DateConverter instances for
 * the two date fields.
 */
package com.drabelix.ai.db.entity;

import com.drabelix.ai.utilities.DateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "ChatEntity".
 */
public final class ChatEntityCursor extends Cursor<ChatEntity> {

  @Internal
  static final class Factory implements CursorFactory<ChatEntity> {
    @Override
    public Cursor<ChatEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
      return new ChatEntityCursor(tx, cursorHandle, boxStore);
    }
  }

  private static final ChatEntity_.ChatEntityIdGetter ID_GETTER = ChatEntity_.__ID_GETTER;

  private static final int __ID_question = ChatEntity_.question.id;
  private static final int __ID_answer = ChatEntity_.answer.id;
  private static final int __ID_imagePath = ChatEntity_.imagePath.id;
  private static final int __ID_showDefaultMessages = ChatEntity_.showDefaultMessages.id;
  private static final int __ID_created = ChatEntity_.created.id;
  private static final int __ID_modified = ChatEntity_.modified.id;

  private final DateConverter createdConverter = new DateConverter();

  private final DateConverter modifiedConverter = new DateConverter();

  public ChatEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ChatEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ChatEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database table and writes the assigned ID back to it.
   */
  @Override
  public long put(ChatEntity entity) {
    String question = entity.getQuestion();
    // A zero id marks a slot as unused in the collect call, so a null question is left out of the
    // record rather than stored; the same pattern applies to answer, imagePath and both dates.
    int __id1 = question != null ? __ID_question : 0;
    String answer = entity.getAnswer();
    int __id2 = answer != null ? __ID_answer : 0;
    String imagePath = entity.getImagePath();
    int __id3 = imagePath != null ? __ID_imagePath : 0;
    java.util.Date created = entity.getCreated();
    int __id6 = created != null ? __ID_created : 0;
    java.util.Date modified = entity.getModified();
    int __id7 = modified != null ? __ID_modified : 0;

    // Passes the entity's current id, then the three strings with their ids (the fourth string
    // slot unused), the dates converted to numbers by DateConverter, and the boolean as 1 or 0;
    // the trailing zeros fill unused slots, and showDefaultMessages is always written because it
    // is a primitive.
    long id = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, question, __id2, answer, __id3, imagePath, 0, null,
        __id6, __id6 != 0 ? createdConverter.convertToDatabaseValue(created) : 0, __id7, __id7 != 0 ? modifiedConverter.convertToDatabaseValue(modified) : 0,
        __ID_showDefaultMessages, entity.getShowDefaultMessages() ? 1 : 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the returned id back means a later put of the same object carries that id and
    // targets the same stored record.
    entity.setId(id);
    return id;
  }
}
