/*
 * Shows sticker packs fetched from a remote API, one tab per category, in a collapsing-toolbar
 * screen. Each tab is a fragment that asks Retrofit for its category's packs and turns each
 * returned entry into a StickerPack whose stickers are numbered webp files. The packs are then
 * shown in a list adapter. Tapping a pack logs an analytics event and loads an interstitial ad.
 * When the ad ends or fails, the fragment opens the pack's detail screen. The loading animation's
 * visibility is shared state: it marks both a running fetch and a pending ad, and pack taps are
 * ignored while it is visible.
 */
package com.telbetia.stickers.whatsapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.america.R;
import com.telbetia.stickers.api.ApiInterface;
import com.telbetia.stickers.cloud.activities.SearchActivity;
import com.telbetia.stickers.cloud.api.ApiRest;
import com.telbetia.stickers.cloud.model.PackListDto;
import com.telbetia.stickers.cloud.model.StickerPackDto;
import com.telbetia.stickers.cloud.utils.StickerPacksManager;
import com.telbetia.stickers.cloud.whatsapp.AddStickerPackActivity;
import com.telbetia.stickers.cloud.whatsapp.Sticker;
import com.telbetia.stickers.cloud.whatsapp.StickerPack;
import com.telbetia.stickers.cloud.whatsapp.StickerPackDetailsActivity;
import com.telbetia.stickers.cloud.whatsapp.StickerPackListAdapter;
import com.telbetia.stickers.constants.PackTypeEnum;
import com.telbetia.stickers.sudamericano.identities.StickerPacksContainer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on AddStickerPackActivity and adds the toolbar, the tab pager and the collapsing header
 * to the screen.
 */
public class StickerPackTabbedListActivity extends AddStickerPackActivity {

  private FirebaseAnalytics mFirebaseAnalytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before the init calls below, because each of them finds its views
    // by id in this layout.
    setContentView(R.layout.activity_sticker_pack_tabbed_list);
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // The container goes into a static field, so it outlives this activity and is replaced each
    // time onCreate runs.
    StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));

    initToolbar();
    initTabs();
    initCollapsingToolbar();
  }

  /**
   * Tries a market: URI first. If no installed app handles it, startActivity throws
   * ActivityNotFoundException and the same ACTION_VIEW is retried with a web URL instead.
   */
  private void goToPlayStore(String packageName) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Sticker+Studio")));
    }
  }

  private void initToolbar() {
    Toolbar toolbar = findViewById(R.id.htab_toolbar);
    setSupportActionBar(toolbar);
    // requireNonNull only guards the first call; setSupportActionBar has just installed the
    // toolbar as the action bar, so the second lookup returns the same object.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    final ImageView btn = findViewById(R.id.ic_search);
    // The search icon in the toolbar opens SearchActivity on top of this screen.
    btn.setOnClickListener(view -> {
        Intent intent = new Intent(StickerPackTabbedListActivity.this, SearchActivity.class);
        startActivity(intent);
    });
  }

  private void initTabs() {
    ViewPager viewPager = findViewById(R.id.htab_viewpager);
    // The adapter must be set before setupWithViewPager, because TabLayout builds its tabs from
    // the adapter's getPageTitle values at that point.
    setupViewPager(viewPager);

    TabLayout tabLayout = findViewById(R.id.htab_tabs);
    tabLayout.setupWithViewPager(viewPager);
  }

  private void initCollapsingToolbar() {
    CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.htab_collapse_toolbar);
    collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.black));
    collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(this, R.color.black));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The home/up item closes this screen. Any other item goes to the superclass handling.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setupViewPager(ViewPager viewPager) {
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
    // RESUMED; neighbouring pages stop at STARTED.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    //Tab Nuevos
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.NUEVOS), getString(R.string.tab_new));
    //Tab Clausura 2025
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLAUSURA_2025), getString(R.string.tab_clausura_2025));
    //Tab animados
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.ANIMADOS), getString(R.string.tab_animated));
    //Tab Jugadores
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.JUGADORES), getString(R.string.tab_players));
    //Tab Club
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLUB), getString(R.string.tab_club));
    //Tab Seleccion
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.SELECCION), getString(R.string.tab_seleccion));
    //Tab Otros
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.OTROS), getString(R.string.tab_others));
    //Tab Apertura 2024
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.APERTURA_2024), getString(R.string.tab_apertura_2024));
    //Tab Clausura 2024
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLAUSURA_2024), getString(R.string.tab_clausura_2024));
    //Tab Liga de Campeones 2024
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.LIGA_CAMPEONES_2024), getString(R.string.tab_liga_campeones_2024));
    //Tab Apertura 2023
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.APERTURA_2023), getString(R.string.tab_apertura_2023));
    //Tab Leagues Cup
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.LEAGUES_CUP_2023), getString(R.string.tab_leagues_cup_2023));
    //Tab Clausura 2023
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLAUSURA_2023), getString(R.string.tab_clausura_2023));
    //Tab Copa por Mexico 2023
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.COPA_POR_MEXICO_2023), getString(R.string.tab_copa_por_mexico_2023));
    //Tab Apertura 2022
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.APERTURA_2022), getString(R.string.tab_apertura_2022));
    //Tab Clausura 2022
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLAUSURA_2022), getString(R.string.tab_clausura_2022));
    //Tab Apertura 2021
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.APERTURA_2021), getString(R.string.tab_apertura_2021));
    //Tab Clausura 2021
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.CLAUSURA_2021), getString(R.string.tab_clausura_2021));
    //Tab Liga de Campeones 2021
    adapter.addFrag(new DummyFragment(ContextCompat.getColor(this, R.color.white_70), PackTypeEnum.LIGA_CAMPEOMES_2021), getString(R.string.tab_liga_campeones_2021));

    // The tabs appear in the order they were added, so NUEVOS is position 0 and the first page
    // shown. All 19 tabs share the same background colour.
    viewPager.setAdapter(adapter);
  }

  /**
   * Holds the pages in two parallel lists. Index i in one list always matches index i in the
   * other, because addFrag is the only method that appends to them and it adds to both.
   */
  private static class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager, int behavior) {
      super(manager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
      // The fragment instances are created up front in setupViewPager. This method returns those
      // instances and does not create new ones per position.
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    /**
     * Fragments must be added before the adapter is attached to the pager. getCount is read from
     * the list size, so the number of tabs equals the number of addFrag calls.
     */
    public void addFrag(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Gives TabLayout the label for position i. For example, position 1 returns the
      // tab_clausura_2025 string.
      return mFragmentTitleList.get(position);
    }
  }

  /**
   * One tab's pack list. color and packType are kept in the arguments too, so a fragment the
   * system recreates through the empty constructor reads them back in onCreateView.
   */
  public static class DummyFragment extends Fragment {

    private StickerPackListAdapter stickerListAdapter;
    private int color;
    private PackTypeEnum packType;
    /**
     * Besides showing progress, its visibility acts as a busy flag. onSeeMoreClickedListener
     * ignores taps while it is VISIBLE, and goToDetail or a finished fetch hides it again.
     */
    private LottieAnimationView animationView;
    /**
     * Set only between a successful interstitial load and the ad's dismissal or failure to show;
     * otherwise it stays null.
     */
    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stored as a field so that the Retrofit callbacks in loadStickers can stop the refresh
     * indicator.
     */
    private SwipeRefreshLayout swipeContainer;
    private static final String TAG = "StickerPackTabbedListActivity";
    private static final String ARG_COLOR = "color";
    private static final String ARG_PACK_TYPE = "pack_type";

    public DummyFragment() {
    }

    /**
     * Builds the pack list for one tab. The fields are set directly, and the same values are
     * copied into the arguments.
     */
    @SuppressLint("ValidFragment")
    public DummyFragment(int color, PackTypeEnum packType) {
      this.color = color;
      this.packType = packType;
      Bundle arguments = new Bundle();
      arguments.putInt(ARG_COLOR, color);
      arguments.putSerializable(ARG_PACK_TYPE, packType);
      setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dummy_fragment, container, false);
      // Without arguments, color stays 0 (fully transparent) and packType stays null; loadStickers
      // then falls back to the new packs.
      if (getArguments() != null) {
        color = getArguments().getInt(ARG_COLOR);
        packType = (PackTypeEnum) getArguments().getSerializable(ARG_PACK_TYPE);
      }
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
      final FrameLayout frameLayoutBackground = view.findViewById(R.id.dummyfrag_bg);
      frameLayoutBackground.setBackgroundColor(color);
      frameLayoutBackground.setTag(packType);
      // The order matters. The adapter and the swipe container must exist before loadStickers
      // runs, because its callbacks call stickerListAdapter and swipeContainer.
      initRecyclerView(view);
      initAds(view);
      initSwipeRefresh(view);
      loadStickers(view);
      return view;
    }

    private void initSwipeRefresh(View view) {
      // Lookup the swipe container view
      swipeContainer = view.findViewById(R.id.swipeContainer);
      // Setup refresh listener which triggers new data loading
      swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          // A pull-to-refresh reruns the same request for this tab, using the view that was
          // inflated in onCreateView.
          loadStickers(view);
        }
      });
      // Configure the refreshing colors
      swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
              android.R.color.holo_green_light,
              android.R.color.holo_orange_light,
              android.R.color.holo_red_light);
    }

    /**
     * Starts one asynchronous fetch for this tab's category and shows the loading animation until
     * a response or a failure arrives. Each call builds a new Retrofit service from ApiRest's
     * shared instance.
     */
    public void loadStickers(View view) {
      final TextView commingSoonTv = view.findViewById(R.id.commingSoonTv);
      animationView = view.findViewById(R.id.animation_loading);
      animationView.setVisibility(View.VISIBLE);

      Call<StickerPackDto> packs;
      ApiInterface api = ApiRest
              .getRetrofitInstance()
              .create(ApiInterface.class);
      // A null type and any enum value not listed both load the new packs.
      if(this.packType != null){
        // All 19 tab types have their own endpoint here. The default branch only catches enum
        // values that are not listed.
        switch (this.packType){
          case NUEVOS:
            packs = api.getPacksNuevos();
            break;
          case JUGADORES:
            packs = api.getPacksJugadores();
            break;
          case ANIMADOS:
            packs = api.getPacksAnimados();
            break;
          case CLUB:
            packs = api.getPacksClub();
            break;
          case APERTURA_2021:
            packs = api.getPacksApertura2021();
            break;
          case APERTURA_2022:
            packs = api.getPacksApertura2022();
            break;
          case APERTURA_2023:
            packs = api.getPacksApertura2023();
            break;
          case APERTURA_2024:
            packs = api.getPacksApertura2024();
            break;
          case CLAUSURA_2023:
            packs = api.getPacksClausura2023();
            break;
          case CLAUSURA_2024:
            packs = api.getPacksClausura2024();
            break;
          case CLAUSURA_2025:
            packs = api.getPacksClausura2025();
            break;
          case LIGA_CAMPEONES_2024:
            packs = api.getPacksLigaCampeones2024();
            break;
          case COPA_POR_MEXICO_2023:
            packs = api.getPacksCopaPorMexico2023();
            break;
          case CLAUSURA_2022:
            packs = api.getPacksClausura2022();
            break;
          case CLAUSURA_2021:
            packs = api.getPacksClausura2021();
            break;
          case LIGA_CAMPEOMES_2021:
            packs = api.getPacksLigaCampeones2021();
            break;
          case LEAGUES_CUP_2023:
            packs = api.getPacksLeaguesCup2023();
            break;
          case SELECCION:
            packs = api.getPacksSeleccion();
            break;
          case OTROS:
            packs = api.getPacksOtros();
            break;
          default:
            packs = api.getPacksNuevos();
            break;
        }
      } else {
        packs = api.getPacksNuevos();
      }

      // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main thread,
      // so they can change views directly.
      packs.enqueue(new Callback<StickerPackDto>() {
        @Override
        public void onResponse(Call<StickerPackDto> call, Response<StickerPackDto> response) {
          StickerPackDto responseBody = response.body();
          // The animation and the refresh spinner are stopped on every response, whatever its
          // status code, so neither keeps spinning after an error status.
          animationView.setVisibility(View.GONE);
          swipeContainer.setRefreshing(false);
          // Only HTTP 200 updates the list. Other codes show a toast (unless the user has left the
          // screen) and keep the current list, so a failed refresh does not clear what is shown.
          if (response.code() == 200) {
            // A 200 with no body clears the list, while the coming-soon text keeps whatever
            // visibility it had before.
            if (responseBody != null) {
              List<StickerPack> stickerPacks = new ArrayList<>();
              List<PackListDto> packListDto = responseBody.getPacks();
              // An empty packs list shows the coming-soon text, and the adapter still gets an
              // empty list, so old packs are removed.
              if (packListDto.isEmpty()) {
                commingSoonTv.setVisibility(View.VISIBLE);
              } else {
                commingSoonTv.setVisibility(View.GONE);
                for (PackListDto pack : packListDto) {
                  // Only the identifier, name and animated flag come from the server; every other
                  // constructor argument is a fixed literal for all packs.
                  StickerPack stickerPack = new StickerPack(pack.getIdentifier(), pack.getName(),
                          "Sample Sticker Studio", "tray.png", "stickers@studio.example", "",
                          "", "", "1", false, pack.getAnimated());
                  // The server sends the sticker count as a string. Sticker files are named by a
                  // 1-based index: a count of "3" gives 1.webp, 2.webp and 3.webp, and "0" gives
                  // an empty list.
                  int totalStickers = Integer.parseInt(pack.getStickers());
                  List<Sticker> stickerList = new ArrayList<>();
                  for (int i = 1; i <= totalStickers; i++) {
                    Sticker sticker = new Sticker(i + ".webp", new ArrayList<String>(), false);
                    stickerList.add(sticker);
                  }
                  stickerPack.setStickers(stickerList);
                  stickerPacks.add(stickerPack);
                }
              }
              // The whole list is replaced, in server order, so repeated refreshes do not pile up
              // duplicate packs.
              stickerListAdapter.setStickerPackList(stickerPacks);
            } else {
              stickerListAdapter.setStickerPackList(new ArrayList<StickerPack>());
            }
          } else if (isAdded()) {
            Toast.makeText(getContext(), R.string.error_getting_data, Toast.LENGTH_LONG).show();
          }
        }

        @Override
        public void onFailure(Call<StickerPackDto> call, Throwable t) {
          // A network or conversion failure leaves the current list as it is. The toast is skipped
          // if the fragment is no longer attached, since getContext would have no activity to use.
          animationView.setVisibility(View.GONE);
          swipeContainer.setRefreshing(false);
          if (isAdded()) {
            Toast.makeText(getContext(), R.string.error_getting_data, Toast.LENGTH_LONG).show();
          }
        }
      });

    }

    /**
     * Taps are accepted only while no fetch or ad is pending, so a double tap cannot load two ads
     * or open the details twice. A VIEW_ITEM event is logged on every accepted tap, before any ad
     * is requested.
     */
    private StickerPackListAdapter.OnSeeMoreClickedListener onSeeMoreClickedListener = stickerPack -> {
        if (animationView.getVisibility() != View.VISIBLE){
            recordPackView(stickerPack);
            AdRequest adRequest = new AdRequest.Builder().build();
            animationView.setVisibility(View.VISIBLE);
            // A new interstitial is requested on each accepted tap; nothing is loaded in advance
            // or kept for the next tap.
            InterstitialAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            Log.d(TAG, "onAdLoaded");
                            // The user may have left the screen while the ad loaded.
                            if (!isAdded()) {
                              return;
                            }
                            // The ad is shown as soon as it loads. The detail screen opens only
                            // later, from one of the full-screen callbacks below.
                            mInterstitialAd.show(getActivity());
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d(TAG, "The ad was dismissed.");
                                    // After the user closes the ad, the app goes on to the pack
                                    // the user tapped.
                                    goToDetail(stickerPack);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d(TAG, "The ad failed to show.");
                                    // If the ad cannot be shown, the detail screen still opens, so
                                    // a tap always ends on the pack.
                                    goToDetail(stickerPack);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d(TAG, "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            Log.d(TAG, loadAdError.toString());
                            mInterstitialAd = null;
                            // If no ad could be loaded, the detail screen opens straight away,
                            // without an ad.
                            goToDetail(stickerPack);
                        }
                    }
            );
        }
    };

    /**
     * Logs one VIEW_ITEM event per accepted tap. goToDetail logs a separate SCREEN_VIEW event when
     * the detail screen actually opens.
     */
    private void recordPackView(StickerPack stickerPack) {
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, stickerPack.identifier);
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, stickerPack.name);
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pack");
      mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Logs the screen view, clears the busy flag, and opens details. The pack is put as an extra,
     * so StickerPack must stay parcelable or serializable. Nothing opens once the fragment has left
     * its activity.
     */
    private void goToDetail(StickerPack stickerPack) {
      if (!isAdded()) {
        return;
      }
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, stickerPack.identifier);
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, stickerPack.name);
      bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Detalle Pack");
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
      mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
      animationView.setVisibility(View.GONE);
      Intent intent = new Intent(getActivity(), StickerPackDetailsActivity.class);
      // The pack is passed whole as the sticker_pack extra, together with a flag that asks the
      // detail screen to show its up button.
      intent.putExtra("show_up_button", true);
      intent.putExtra("sticker_pack", stickerPack);
      startActivity(intent);
    }

    private void initRecyclerView(View view) {
      // A two-column vertical grid. Its orientation is also used for the divider below.
      LinearLayoutManager linearLayoutManager  = new GridLayoutManager(getActivity(),2,RecyclerView.VERTICAL,false);
      RecyclerView recyclerView = view.findViewById(R.id.dummyfrag_scrollableview);
      // The adapter starts empty and gets filled by loadStickers. It keeps the listener for the
      // whole life of the view.
      stickerListAdapter = new StickerPackListAdapter(new ArrayList<>(), onSeeMoreClickedListener);
      recyclerView.setAdapter(stickerListAdapter);
      // Up to 20 off-screen item views are kept ready and are not sent back to the shared pool, so
      // short scrolls back do not need them rebound.
      recyclerView.setItemViewCacheSize(20);
      recyclerView.setNestedScrollingEnabled(true);

      // The divider follows the grid's VERTICAL orientation, so lines are drawn between rows.
      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
      recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void initAds(View view) {
       // Each time a tab's view is created, a new banner request is made for that tab's own
       // AdView.
       AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
  }

}
