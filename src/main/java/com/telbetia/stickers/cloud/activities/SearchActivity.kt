/*
 * Shows sticker packs downloaded from the API in a list that the toolbar search box filters, and
 * opens a pack's details behind an interstitial ad. onCreate sets up the toolbar, wires the search
 * listener and builds the empty adapter before loadStickers fills it. Tapping a pack logs a view
 * event, shows the loading animation and requests an ad. Whether the ad is dismissed, fails to
 * show or fails to load, goToDetail logs a screen view and opens the details screen.
 * mFirebaseAnalytics is assigned only in onCreateView, so both logging methods depend on that
 * having run first.
 */
package com.telbetia.stickers.cloud.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbetia.stickers.api.ApiInterface
import com.telbetia.stickers.cloud.api.ApiRest
import com.telbetia.stickers.cloud.model.StickerPackDto
import com.telbetia.stickers.cloud.whatsapp.Sticker
import com.telbetia.stickers.cloud.whatsapp.StickerPack
import com.telbetia.stickers.cloud.whatsapp.StickerPackDetailsActivity
import com.telbetia.stickers.cloud.whatsapp.StickerPackListAdapter
import com.telbetia.stickers.sudamericano.databinding.ActivitySearchBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivitySearchBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var stickerListAdapter: StickerPackListAdapter
    /**
     * Replaced by each successful ad load; it is never read before onAdLoaded has assigned it.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * The loading animation doubles as a busy flag: while it is visible, further taps are ignored,
     * so one tap starts at most one ad request. goToDetail hides it again.
     */
    private val onSeeMoreClickedListener =
        StickerPackListAdapter.OnSeeMoreClickedListener { pack ->
            if (binding.animationLoading.visibility != View.VISIBLE) {
                recordPackView(pack)
                val adRequest = AdRequest.Builder().build()
                binding.animationLoading.visibility = View.VISIBLE
                // The ad loads asynchronously, and exactly one of the callbacks below decides when
                // the pack opens.
                InterstitialAd.load(applicationContext, "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        mInterstitialAd = ad
                        Log.d("SearchActivity", "onAdLoaded")
                        mInterstitialAd.show(this@SearchActivity)

                        // Dismissal and show failure both continue to the pack, so the user
                        // reaches the details whatever happens to the ad. A successful show alone
                        // only logs.
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d("SearchActivity", "The ad was dismissed.")
                                goToDetail(pack)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.d("SearchActivity", "The ad failed to show.")
                                goToDetail(pack)
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("SearchActivity", "The ad was shown.")
                            }
                        }
                    }

                    // Without an ad, the tap still opens the pack immediately.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("SearchActivity", adError.toString())
                        goToDetail(pack)
                    }
                })
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        // These calls depend on setSupportActionBar above having installed the toolbar, since the
        // action bar would otherwise be null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.searchView.setOnQueryTextListener(this)
        initRecyclerView()
        loadStickers()

    }

    /**
     * Sets up the analytics instance used by goToDetail and recordPackView and leaves view
     * creation to the superclass.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return super.onCreateView(name, context, attrs)
    }

    private fun initRecyclerView() {
        val layoutManager: LinearLayoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        // Starts empty. The list is filled later by the network callback in loadStickers.
        stickerListAdapter = StickerPackListAdapter(ArrayList(), onSeeMoreClickedListener)
        binding.rvPacks.adapter = stickerListAdapter
        // Keeps up to 20 off-screen item views, so scrolling back does not rebind them.
        binding.rvPacks.setItemViewCacheSize(20)
        binding.rvPacks.setNestedScrollingEnabled(true)
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.getOrientation())
        binding.rvPacks.addItemDecoration(dividerItemDecoration)
    }

    private fun loadStickers() {
        // Shown before the request and hidden in both callbacks, so taps on packs are ignored
        // while loading.
        binding.animationLoading.setVisibility(View.VISIBLE)
        val apiInterface: ApiInterface = ApiRest.getRetrofitInstance().create(ApiInterface::class.java)
        // The call runs in the background. On Android, Retrofit delivers these callbacks on the
        // main thread, so they may touch views directly.
        apiInterface.allPacks.enqueue(object : Callback<StickerPackDto> {
            override fun onResponse(call: Call<StickerPackDto>, response: Response<StickerPackDto>) {
                val dto = response.body()
                // Hidden for every response, including error codes, before the status is checked.
                binding.animationLoading.setVisibility(View.GONE)
                // Any status other than 200 leaves the adapter's current list as it is.
                if (response.code() == 200) {
                    if (dto != null) {
                        val list = ArrayList<StickerPack>()
                        for (item in dto.packs) {
                            // Positional destructuring: the first four components of each item are
                            // taken in declaration order, whatever their names in the model.
                            val (
                                identifier,
                                name,
                                animated,
                                count
                            ) = item
                            // Only identifier, name and animated come from the server. The
                            // publisher, tray file, contact and version are the same fixed values
                            // for every pack.
                            val pack = StickerPack(
                                identifier,
                                name,
                                "Sample Publisher",
                                "tray.png",
                                "contact@publisher.example",
                                "",
                                "",
                                "",
                                "1",
                                false,
                                animated
                            )
                            // Names run from 1.webp to the count: a count of 3 gives 1.webp,
                            // 2.webp and 3.webp, and a count of 0 or less gives no stickers.
                            val stickers = ArrayList<Sticker>()
                            for (i in 1..count.toInt()) {
                                stickers.add(
                                    Sticker(
                                        i.toString() + ".webp",
                                        ArrayList(),
                                        false
                                    )
                                )
                            }
                            // Each pack carries its generated sticker list into the adapter and,
                            // later, into the details screen.
                            pack.setStickers(stickers)
                            list.add(pack)
                        }
                        // Replaces the adapter's whole list with the packs from this response.
                        stickerListAdapter.setStickerPackList(list)
                    } else {
                        // A successful response with no body clears the list.
                        stickerListAdapter.setStickerPackList(ArrayList())
                    }
                }
            }

            // Network failure only stops the animation, so the list stays as it was, empty on
            // first load.
            override fun onFailure(call: Call<StickerPackDto>, t: Throwable) {
                binding.animationLoading.setVisibility(View.GONE)
            }
        })
    }

    /**
     * Submitting and typing both run the adapter's filter. Returning false lets SearchView also
     * carry out its default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        stickerListAdapter.filter.filter(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        stickerListAdapter.filter.filter(newText)
        return false
    }

    /**
     * Called from the ad callbacks. It hides the loading animation, which re-enables taps in
     * onSeeMoreClickedListener, and passes the whole pack to the details screen as an extra.
     */
    fun goToDetail(pack: StickerPack) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, pack.identifier)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, pack.name)
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Detalle Pack")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        binding.animationLoading.setVisibility(View.GONE)
        val intent = Intent(applicationContext, StickerPackDetailsActivity::class.java)
        intent.putExtra("show_up_button", true)
        intent.putExtra("sticker_pack", pack)
        startActivity(intent)
    }

    /**
     * Logged at tap time, before the ad, so it is recorded even if the details screen is never
     * reached.
     */
    private fun recordPackView(pack: StickerPack) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, pack.identifier)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, pack.name)
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pack")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }
}
