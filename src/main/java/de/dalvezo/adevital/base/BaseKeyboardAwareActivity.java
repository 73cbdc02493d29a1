/*
 * Activity base whose layout holds a root container and a nested scroll view. It detects the soft
 * keyboard on every global layout pass by comparing the window root view's height with the
 * container's height. When the keyboard appears after a hidden state, the scroll view scrolls to
 * its bottom, and callers can also report the state through setKeyboardHidden. The optional
 * toolbar becomes the action bar with a back icon, and tapping it, like the back key, hides the
 * keyboard before going back. Subclasses can supply another layout through getLayoutId, which must
 * contain the bound ids.
 */
package de.dalvezo.adevital.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.views.walkthrough.IHasKeyboard;

public class BaseKeyboardAwareActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, IHasKeyboard {

  @Bind(R.id.scrollViewContainer) NestedScrollView scrollViewContainer;
  @Bind(R.id.rootContainer) View rootContainer;
  @Nullable @Bind(R.id.toolbar_standard) Toolbar toolbar;

  /**
   * Starts false, so a first layout with the keyboard already up scrolls nothing until a hidden
   * layout has been seen.
   */
  private boolean keyboardHidden = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // Binding must follow setContentView, because it looks the views up in the inflated layout.
    ButterKnife.bind(this);

    if(toolbar != null) {
      toolbar.setNavigationIcon(R.drawable.ic_nav_back);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Removed again in onDestroy.
    rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  protected int getLayoutId() {
    return R.layout.activity_keyboard_aware;
  }

  @Override public void onGlobalLayout() {
    // Height the container lacks compared with the window's root view. Example: a root view of
    // 1920 px and a container of 1100 px give 820 px, which is compared against 100 dp converted
    // to pixels.
    int diff = rootContainer.getRootView().getHeight() - rootContainer.getHeight();
    // The shown path runs only if the last state was hidden; a layout pass without the keyboard
    // records hidden.
    if (diff > Utils.dpToPx(this, 100)) {
      if (keyboardHidden) {
        onKeyboardShown();
      }
    } else {
      onKeyboardHidden();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes the listener added in onCreate so that the observer no longer calls into this
    // activity.
    rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    // The toolbar's back icon arrives as android.R.id.home and is handled like the back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override public void onBackPressed() {
    Utils.hideSoftKeyboard(this);
    super.onBackPressed();
  }

  private void onKeyboardShown() {
    keyboardHidden = false;
    scrollViewContainer.fullScroll(View.FOCUS_DOWN);
  }

  private void onKeyboardHidden() {
    keyboardHidden = true;
  }

  /**
   * False (the keyboard is up) runs the shown path and scrolls to the bottom; true only records the
   * hidden state.
   */
  @Override public void setKeyboardHidden(boolean keyboardHidden) {
    if (!keyboardHidden) {
      onKeyboardShown();
    } else {
      onKeyboardHidden();
    }
  }
}
