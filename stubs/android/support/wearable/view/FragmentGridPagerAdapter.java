// Stand-in for android.support.wearable.view.FragmentGridPagerAdapter (Wearable Support Library,
// not served by Maven Central): gives a GridViewPager one fragment per page and puts it into the
// pager through the FragmentManager.
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentGridPagerAdapter {

  private final FragmentManager fragmentManager;

  public FragmentGridPagerAdapter(FragmentManager fm) {
    this.fragmentManager = fm;
  }

  public abstract Fragment getFragment(int row, int col);

  public abstract int getRowCount();

  public abstract int getColumnCount(int row);

  Fragment instantiateItem(ViewGroup container, int row, int col) {
    Fragment fragment = getFragment(row, col);
    fragmentManager.beginTransaction().add(container.getId(), fragment).commit();
    fragmentManager.executePendingTransactions();
    return fragment;
  }

  void destroyItem(Fragment fragment) {
    fragmentManager.beginTransaction().remove(fragment).commit();
    fragmentManager.executePendingTransactions();
  }
}
