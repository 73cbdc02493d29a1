/*
 * Shows the detail rows for one health section on a wearable screen: startFor packs a section type
 * and a DataFrame into the intent, and onCreate injects the presenter, lets it attach its adapter
 * to the list, then has it display the data for that type. In ambient mode the container
 * background switches to black, otherwise to white.
 */
package de.dalvezo.adevital.section;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.BoxInsetLayout;
import android.support.wearable.view.WearableListView;

import butterknife.Bind;

import de.dalvezo.adevital.InjectedWearableActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.DataFrame;

import javax.inject.Inject;

public class SectionDetailsActivity extends InjectedWearableActivity implements SectionDetailsView {
    @Bind(R.id.list)
    WearableListView listView;
    @Bind(R.id.container)
    BoxInsetLayout mContainerView;

    @Inject
    SectionDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before take, since presenter stays null until the component fills
        // it.
        getComponent().inject(this);

        presenter.take(this);
        setAmbientEnabled();

        // The default of -1 matches no case in the presenter's switch, so a missing extra shows an
        // empty list.
        int type = getIntent().getIntExtra("type", -1);
        DataFrame data = (DataFrame) getIntent().getSerializableExtra("data");

        presenter.display(type, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section_details;
    }

    @Override
    protected void updateDisplay() {
        if (isAmbient()) {
            mContainerView.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            mContainerView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public static void startFor(Context context, int sectionType, DataFrame data) {
        Intent intent = new Intent(context, SectionDetailsActivity.class);
        intent.putExtra("type", sectionType);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void setAdapter(DetailAdapter detailAdapter) {
        listView.setAdapter(detailAdapter);
    }
}
