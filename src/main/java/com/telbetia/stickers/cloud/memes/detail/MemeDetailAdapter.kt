/*
 * Feeds a RecyclerView with meme entries and draws each one as an image through Fresco.
 * ListAdapter diffs submitted lists with the companion callback. Each bound row passes its tap to
 * the wrapped click lambda. The view holder builds a new drawee controller whose URI comes from
 * the meme's identifier and name.
 */
package com.telbetia.stickers.cloud.memes.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.stickers.cloud.model.MemesDto
import com.telbetia.stickers.cloud.utils.ImageUtils
import com.telbetia.stickers.sudamericano.databinding.MemeItemBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController

class MemeDetailAdapter(
    private val onClickListener: OnClickListener
) : ListAdapter<MemesDto, MemeDetailAdapter.MyViewHolder>(MyDiffUtil) {

    /**
     * Items count as the same when the whole objects are equal, while their contents are compared
     * by name only.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<MemesDto>() {
        override fun areItemsTheSame(
            oldItem: MemesDto,
            newItem: MemesDto
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MemesDto,
            newItem: MemesDto
        ): Boolean {
            return oldItem.name == newItem.name
        }
    }

    /**
     * Wraps a plain lambda so the activity can pass its click handling into the adapter's
     * constructor.
     */
    class OnClickListener(val clickListener: (meme: MemesDto) -> Unit) {
        fun onClick(meme: MemesDto) = clickListener(meme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = MemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val meme = getItem(position)
        // The listener is set again on every bind, so a recycled row reports the meme now at this
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(meme)
        }
        holder.bind(meme)
    }

    inner class MyViewHolder(
        private val binding: MemeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(meme: MemesDto?) {
            // Animated images start playing as soon as they load, and assigning the controller
            // replaces whatever the recycled view was showing.
            val draweeController: DraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUtils.getMemeImageUri(meme?.identifier, meme?.name))
                .setAutoPlayAnimations(true)
                .build()
            binding.stickerPreview.controller = draweeController
        }
    }

}
