/*
 * Gives RecyclerView holders a base with an abstract bind that receives the position and a
 * MessageEntity. It adds helpers that resolve strings, colors and drawables through the item
 * view's context.
 */
package com.drabelix.ai.view.base

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drabelix.ai.db.entity.MessageEntity

abstract class BaseViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(position : Int, model : MessageEntity)

    fun getString(@StringRes id: Int): String {
        return itemView.context.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return itemView.context.getString(id, *formatArgs)
    }

    /**
     * ContextCompat picks the theme-aware color lookup on platform versions that support it.
     */
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(itemView.context, id)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(itemView.context, id)
    }
}
