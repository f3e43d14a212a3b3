package com.drabelix.ai.utilities

import io.objectbox.converter.PropertyConverter
import java.util.Date

/**
 * Stores a Date as its milliseconds; null stays null.
 */
class DateConverter : PropertyConverter<Date?, Long?> {
    override fun convertToEntityProperty(databaseValue: Long?): Date? = databaseValue?.let { Date(it) }

    override fun convertToDatabaseValue(entityProperty: Date?): Long? = entityProperty?.time
}
