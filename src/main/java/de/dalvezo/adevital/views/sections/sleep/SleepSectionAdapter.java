/*
 * Adapter for the sleep section list. It creates the row holders, supplies the single sleep chart
 * line, and builds the normality zone drawn for the selected sleep tab. The three tabs map to
 * SLEEP_TOTAL, SLEEP_DEEP and SLEEP_SHALLOW, the only items getNormalityZoneConfigs accepts.
 */
package de.dalvezo.adevital.views.sections.sleep;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.section_chart.LineConfig;
import de.dalvezo.adevital.views.graphs.section_chart.NormalityZoneConfig;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.Collections;
import java.util.List;

public class SleepSectionAdapter extends SectionAdapter<SleepSectionViewHolder, SleepSessionModel>
{
	public SleepSectionAdapter(ValueFormatter valueFormatter,
							   NormalityZoneProvider normalityZoneProvider,
							   PrimaryItem startingTab, Context context, int tabsColor, TabSelectedListener tabSelectedListener)
	{
		super(valueFormatter, normalityZoneProvider, startingTab, context, tabsColor, tabSelectedListener);
	}

	@Override
	public SleepSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The adapter passes itself to each holder as its click listener; the row is inflated
		// without being attached, so the list can attach it.
		return new SleepSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_sleep, parent, false), this);
	}

	@Override
	public List<LineConfig> getLineConfigs()
	{
		return Collections.singletonList(LineConfig.getSleepLineConfig(context));
	}

	@Override
	protected List<NormalityZoneConfig> getNormalityZoneConfigs(PrimaryItem currentPrimaryItem)
	{
		NormalityZoneConfig config;
		// Translucent fill shared by all three zones: an alpha of 38 out of 255 is about 15%
		// opacity.
		int color = Color.argb(38, 132, 140, 249);
		// Only the three sleep items have a zone; any other PrimaryItem throws, so the tabs must
		// stay limited to those three.
		switch (currentPrimaryItem)
		{
			case SLEEP_TOTAL:
				config = new NormalityZoneConfig(normalityZoneProvider.sleepTotalHours(), color);
				break;
			case SLEEP_SHALLOW:
				config = new NormalityZoneConfig(normalityZoneProvider.sleepShallowHours(), color);
				break;
			case SLEEP_DEEP:
				config = new NormalityZoneConfig(normalityZoneProvider.sleepDeepHours(), color);
				break;
			default:
				throw new UnsupportedOperationException();
		}

		return Collections.singletonList(config);
	}

	@NonNull
	@Override
	protected TabModel[] getTabs()
	{
		// The tab order is total, deep, shallow, which differs from the enum order of total,
		// shallow, deep.
		return new TabModel[]
		{
			new TabModel(R.drawable.ic_section_sleep_total, R.string.sections_sleep_tabs_total, PrimaryItem.SLEEP_TOTAL),
			new TabModel(R.drawable.ic_section_sleep_deep, R.string.sections_sleep_tabs_deep, PrimaryItem.SLEEP_DEEP),
			new TabModel(R.drawable.ic_section_sleep_shallow, R.string.sections_sleep_tabs_shallow, PrimaryItem.SLEEP_SHALLOW)
		};
	}
}
