/*
 * Music screen with three tabs, for songs, albums and artists, shown in a ViewPager. The
 * constructor sets up four lazy delegates: one for a pager adapter built from this activity's
 * fragment manager and lifecycle, and one for each tab's fragment, built by the factory
 * singletons. Each value is created on its first getter call and reused afterwards. setupViews
 * colors both system bars, applies insets, then fills and links the pager and tabs, and finally
 * wires the back icon and artist clicks. A back press ends the screen through
 * DialogUtils.finishWithAnimation$default.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.basic.common.widget.LsImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tvcast.casttv.castchromecast.screencast.domain.model.Artist;

import unnamed.ActivityMusicBinding;
import unnamed.DialogUtils;
import unnamed.AlbumsFragment;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AppPreferences;
import unnamed.ArtistsFragment;
import unnamed.Invokable;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MusicPagerAdapter;
import unnamed.ResourceIds;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;
import unnamed.SongsFragment;
import kotlin.Unit;
import unnamed.ViewClicks;
import unnamed.WindowInsetsHelper;

@AndroidEntryPoint
public final class MusicActivity extends Hilt_MusicActivity<ActivityMusicBinding> {
    @NonNull
    public final Lazy pagerAdapter$delegate;
    @NonNull
    public final Lazy songsFragment$delegate;
    @NonNull
    public final Lazy albumsFragment$delegate;
    @NonNull
    public final Lazy artistsFragment$delegate;

    @Inject
    public AppPreferences prefs;

    public MusicActivity() {
        super(MusicInflater.INSTANCE);
        // A local class, so that invoke can reach MusicActivity.this for the fragment manager and
        // lifecycle at the moment the lazy value is first requested.
        final class PagerAdapterFactory extends Lambda<MusicPagerAdapter> implements Function0<MusicPagerAdapter> {
            PagerAdapterFactory() {
                super(0);
            }

            @Override
            @NonNull
            public final MusicPagerAdapter invoke() {
                final FragmentManager supportFragmentManager = MusicActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                final Lifecycle lifecycle = MusicActivity.this.getLifecycle();
                return new MusicPagerAdapter(supportFragmentManager, lifecycle);
            }
        }
        // LazyKt.lazy without a mode argument uses Kotlin's synchronized mode, so each factory
        // runs at most once even if two threads read the value together.
        pagerAdapter$delegate = LazyKt.lazy(new PagerAdapterFactory());
        songsFragment$delegate = LazyKt.lazy(SongsFragmentFactory.INSTANCE);
        albumsFragment$delegate = LazyKt.lazy(AlbumsFragmentFactory.INSTANCE);
        artistsFragment$delegate = LazyKt.lazy(ArtistsFragmentFactory.INSTANCE);
    }

    private final void setupBackButton() {
        final ActivityMusicBinding binding = this.getBinding();
        // The non-null check throws if the binding has no back icon, before any listener is
        // attached.
        final LsImageView iconBack = binding.iconBack;
        Intrinsics.checkNotNullExpressionValue(iconBack, "iconBack");
        final class BackClickHandler extends Lambda implements Function1 {
            BackClickHandler() {
                super(1);
            }

            public final void handleClick(@NonNull final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MusicActivity.this.onBackPressed();
            }

            @Override
            public Object invoke(final Object view) {
                this.handleClick((View) view);
                return Unit.INSTANCE;
            }
        }

        // BackClickHandler calls onBackPressed, so the icon and the system back press both run the
        // same animated finish.
        ViewClicks.setOnClick(iconBack, 500L, true, new BackClickHandler());

        class ArtistClickHandler extends Lambda implements Function1 {

            ArtistClickHandler() {
                super(1);
            }

            public void openArtist(@NonNull final Artist artist) {
                Intrinsics.checkNotNullParameter(artist, "artist");
                // ArtistsAction.INSTANCE is the no-op callback passed along with the clicked
                // artist.
                DialogUtils.startArtistDetailActivity(MusicActivity.this, artist, ArtistsAction.INSTANCE);
            }

            @Override
            public Object invoke(final Object artist) {
                this.openArtist((Artist) artist);
                return Unit.INSTANCE;
            }
        }

        // This is the same lazily created instance that setupViewPager already put in the pager,
        // so the handler lands on the fragment the user sees.
        this.getArtistsFragment().setOnArtistClick(new ArtistClickHandler());
    }

    private final void setupViewPager() {
        final ActivityMusicBinding binding = getBinding();
        // The list order fixes the tab positions (0 songs, 1 albums, 2 artists), and configureTab
        // relies on this order for the titles.
        this.getPagerAdapter().setFragments(CollectionsKt.listOf(new Fragment[]{this.getSongsFragment(), this.getAlbumsFragment(), this.getArtistsFragment()}));
        binding.viewPager.setAdapter(this.getPagerAdapter());
        // With exactly three pages, a limit of 3 keeps every page alive while it is off screen, so
        // swiping does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        final MusicActivity activity = this;
        // attach() calls configureTab once for each adapter position to title the tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> MusicActivity.configureTab(activity, tab, position)).attach();
    }

    public static final void configureTab(final MusicActivity activity, final TabLayout.Tab tab, final int position) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 gives the songs title and 1 gives albums. Any other value, here 2, falls
        // through to artists.
        tab.setText(position != 0
                ? position != 1 ? activity.getString(R.string.artists) : activity.getString(R.string.albums)
                : activity.getString(R.string.songs));
    }

    @Override
    public void setupViews() {
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.media_system_bar));
        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.media_system_bar));
        WindowInsetsHelper.applyStatusBarInsets(this);
        WindowInsetsHelper.applyNavigationBarInsets(this);
        // The pager is set up before the back button, so the artists fragment already exists when
        // its click handler is set. Both steps get the same instance.
        this.setupViewPager();
        this.setupBackButton();
    }

    public final MusicPagerAdapter getPagerAdapter() {
        return (MusicPagerAdapter) this.pagerAdapter$delegate.getValue();
    }

    public final AlbumsFragment getAlbumsFragment() {
        return (AlbumsFragment) this.albumsFragment$delegate.getValue();
    }

    public final ArtistsFragment getArtistsFragment() {
        return (ArtistsFragment) this.artistsFragment$delegate.getValue();
    }

    @NonNull
    public final AppPreferences getPrefs() {
        AppPreferences prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        } else {
            // Always throws when prefs was never injected, so the null return below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            return null;
        }
    }

    public final SongsFragment getSongsFragment() {
        return (SongsFragment) this.songsFragment$delegate.getValue();
    }

    public final void setPrefs(@NonNull final AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "<set-?>");
        this.prefs = prefs;
    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to DialogUtils.goBack rather than the default finish.
        DialogUtils.finishWithAnimation$default(this, 0, 1, null);
    }
}
