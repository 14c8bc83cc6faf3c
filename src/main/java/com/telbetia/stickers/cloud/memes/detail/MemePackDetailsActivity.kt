/*
 * Shows one meme pack as a single-column list and lets the user enlarge and share any meme.
 * onCreate reads the pack identifier and meme count from the launching intent, builds one entry
 * per meme and hands the list to the adapter. A tap opens a dialog whose share button calls
 * shareImage, which downloads the file and then opens a share chooser for it. The identifier
 * stored in onCreate is read again by shareImage to choose the download folder.
 */
package com.telbetia.stickers.cloud.memes.detail

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sylavio.zoomhelper.ZoomHelper
import com.telbetia.stickers.america.R
import com.telbetia.stickers.cloud.model.MemesDto
import com.telbetia.stickers.cloud.utils.ImageUtils
import com.telbetia.stickers.cloud.whatsapp.AddStickerPackActivity
import com.telbetia.stickers.sudamericano.databinding.MemePackDetailsBinding
import com.google.android.gms.ads.AdRequest
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.MultiFileDownloadListener

class MemePackDetailsActivity: AddStickerPackActivity() {
    companion object {
        const val EXTRA_MEME_PACK_IDENTIFIER = "meme_pack_identifier"
        const val EXTRA_MEME_PACK_QUANTITY = "meme_pack_quantity"
    }

    /**
     * Both fields are filled from the intent in onCreate before any list entry or download uses
     * them.
     */
    private var identifier : String? = null
    private var quantity : String = "0"
    private lateinit var binding: MemePackDetailsBinding
    private lateinit var adapter: MemeDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MemePackDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // The ad view is nullable in the binding, so an ad is requested only when the inflated
        // layout contains that view.
        binding.adViewDetail?.let { it.loadAd(AdRequest.Builder().build()) }

        identifier = intent.getStringExtra(EXTRA_MEME_PACK_IDENTIFIER)
        quantity = intent.getStringExtra(EXTRA_MEME_PACK_QUANTITY).toString()

        // Coordina el diseño de la grilla.
        binding.memeList.layoutManager = GridLayoutManager(this, 1)
        // Each tap builds a new dialog that shows the tapped meme with pinch zoom turned on.
        val onClickListener: MemeDetailAdapter.OnClickListener = MemeDetailAdapter.OnClickListener { meme ->
                val builder = AlertDialog.Builder(this)
                val view = layoutInflater.inflate(R.layout.custom_dialog_meme, null)
                val imageView = view.findViewById<ImageView>(R.id.imageView)
                imageView.setImageURI(ImageUtils.getMemeImageUri(meme.identifier, meme.name))
                ZoomHelper.addZoomableView(imageView)
                builder.setView(view)
                // The dialog's own button shares this meme's file through the FileProvider.
                builder.setPositiveButton(R.string.share) { _, _ ->
                    shareImage(ImageUtils.getMemeImageUri(meme.identifier, meme.name))
                }
                val dialog = builder.create()
                dialog.show()
        }

        adapter = MemeDetailAdapter(onClickListener)
        binding.memeList.adapter = adapter

        // One entry per meme in the pack, named by its position
        val list: MutableList<MemesDto> = java.util.ArrayList<MemesDto>()
        // Names run from 1 up to the count, so a quantity of "3" gives entries named "1", "2" and
        // "3", and a quantity of "0" gives an empty range and an empty list.
        for (i in 1..quantity.toInt()) {
            val meme: MemesDto = MemesDto(identifier!!, i.toString(), quantity)
            list.add(meme)
        }
        adapter.submitList(list)
    }

    private fun shareImage(imageUri: Uri) {
        val files = arrayOf(imageUri.toString())
        // The chooser is started from the progress callback, so it opens only after the file is on
        // disk.
        FileLoader.multiFileDownload(this)
            .fromDirectory("americaStickers//$identifier", FileLoader.DIR_EXTERNAL_PUBLIC)
            .progressListener(object : MultiFileDownloadListener() {
                override fun onProgress(downloadedFile: java.io.File, progress: Int, totalFiles: Int) {
                    // The content URI uses the package name plus ".provider" as its authority, and
                    // the read flag lets the receiving app open the file.
                    val uri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", downloadedFile)
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = "image/jpeg"
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, "Compartir Meme"))

                }

                // A failed download is only logged, and no chooser is shown.
                override fun onError(e: Exception, progress: Int) {
                    Log.e("XXX", "Error : $e")
                    e.printStackTrace()
                    super.onError(e, progress)
                }
            })
            .loadMultiple(*files)
    }

    /**
     * Must run after setContentView, because the toolbar is looked up by id in the content view;
     * it turns on the up button and hides the title.
     */
    private fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolBar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }
}
