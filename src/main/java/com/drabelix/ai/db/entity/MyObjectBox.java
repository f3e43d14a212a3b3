/*
 * Sets up the ObjectBox store for both entities: builder serializes a schema model and registers
 * the ChatEntity_ and MessageEntity_ descriptors, which supply their cursors and properties.
 * getModel records the highest entity, index and relation ids, then adds each entity with its id
 * pairs and property types. The numeric entity and property ids here must agree with those in the
 * descriptor classes, for example ChatEntity 2 and MessageEntity 3, each with properties 1 through
 * 7.
 */
package com.drabelix.ai.db.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
  public static BoxStoreBuilder builder() {
    // The model bytes are rebuilt on every call.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(ChatEntity_.__INSTANCE);
    builder.entity(MessageEntity_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Uses the same pair as MessageEntity below, the highest entity; index and relation counters
    // stay 0 because no property declares an index or relation.
    modelBuilder.lastEntityId(3, 7000901485496090123L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityChatEntity(modelBuilder);
    buildEntityMessageEntity(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityChatEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatEntity");
    // lastPropertyId repeats the pair given to modified, the highest of the seven properties.
    entityBuilder.id(2, 4960393129815902569L).lastPropertyId(7, 3056013066984754429L);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 4164878699307655814L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
    entityBuilder.property("question", PropertyType.String)
        .id(2, 5852489088182218340L);
    entityBuilder.property("answer", PropertyType.String)
        .id(3, 1203262389545156486L);
    entityBuilder.property("imagePath", PropertyType.String)
        .id(4, 4326460972551440386L);
    entityBuilder.property("showDefaultMessages", PropertyType.Bool)
        .id(5, 1905201816072662837L);
    entityBuilder.property("created", PropertyType.Long)
        .id(6, 8002277329103082123L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("modified", PropertyType.Long)
        .id(7, 3056013066984754429L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    // entityDone closes this entity, and getModel must call it before starting MessageEntity.
    entityBuilder.entityDone();
  }

  private static void buildEntityMessageEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageEntity");
    entityBuilder.id(3, 7000901485496090123L).lastPropertyId(7, 4167549048017628737L);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 520462393847736716L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
    entityBuilder.property("chatId", PropertyType.Long)
        .id(2, 9069781812846409592L);
    entityBuilder.property("message", PropertyType.String)
        .id(3, 2828743579855581323L);
    entityBuilder.property("role", PropertyType.String)
        .id(4, 78075226436786996L);
    entityBuilder.property("status", PropertyType.String)
        .id(5, 404217354122348493L);
    entityBuilder.property("created", PropertyType.Long)
        .id(6, 7801099867964724254L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("modified", PropertyType.Long)
        .id(7, 4167549048017628737L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.entityDone();
  }
}
