/*
 * Hosts the state slideshow: an AviView above a NestedScrollView whose FrameLayout container holds
 * the navigator's fragments. onCreate binds views, injects the navigator, starts it only on a
 * fresh launch and starts music. Scrolling past a fixed distance puts a transparent overlay on the
 * AviView. Each global layout pass scrolls to the bottom, results from other activities are
 * forwarded to the fragment in the container, and every touch is first offered to the AviView
 * before normal dispatch.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import javax.inject.Inject;

public class AviStatesSlideShowActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    @Inject
    AviStatesNavigator navigator;
    @Bind(R.id.aviView)
    AviView aviImageView;
    @Bind(R.id.scrollViewContainer)
    NestedScrollView scrollViewContainer;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.rootContainer)
    View rootContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avi_states);
        ButterKnife.bind(this);
        // The listener stays registered until onDestroy, so onGlobalLayout fires after every
        // layout pass, not just the first.
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Injection must come before any use of navigator below; ButterKnife.bind must come
        // earlier still, since the listener registration needs rootContainer.
        createActivityComponent().inject(this);
        // A restored instance skips start(), so the navigator is not started a second time on
        // recreation.
        if (savedInstanceState == null) {
            navigator.start();
        }
        final int maxPxUntilAviBecomesTransparent = Utils.dpToPx(this, 76);
        // Posting defers the work until the scroll view has been measured; a direct call here
        // would read a measured height of 0. The top padding of half that height pushes the
        // container's content down to mid-screen.
        scrollViewContainer.post(new Runnable() {
            @Override
            public void run() {
                container.setPadding(0, scrollViewContainer.getMeasuredHeight() / 2, 0, 0);
            }
        });
        scrollViewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 76 dp converted to pixels by Utils.dpToPx; if that comes to 152
                // px, a scrollY of 200 adds the overlay and any value of 152 or less removes it.
                if (scrollY > maxPxUntilAviBecomesTransparent) {
                    aviImageView.applyTransparentOverlay();
                } else {
                    aviImageView.removeTransparentOverlay();
                }
            }
        });
        // Unlike start(), this runs on every onCreate, including recreation after a configuration
        // change.
        navigator.startPlayingMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigator.suspend();
        // Removing the listener matches the registration in onCreate, so the destroyed activity no
        // longer receives layout callbacks.
        rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, AviStatesSlideShowActivity.class));
    }

    @Override
    public void onGlobalLayout() {
        // Scrolls to the bottom after each layout, so content that changes size keeps the view at
        // its end.
        scrollViewContainer.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment currently in the container gets the result; when none is attached, the
        // result is dropped after super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        aviImageView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aviImageView.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The AviView sees each event first, either as a touch inside its bounds or as a notice
        // that the touch is elsewhere; the event then always continues through normal dispatch.
        if (Utils.intersectsView(ev, aviImageView)) {
            aviImageView.dispatchTouch(ev, true);
        } else {
            aviImageView.dispatchTouchGone();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showAviState(BaseState aviState) {
        aviImageView.showStateAnimated(aviState);
    }

}
