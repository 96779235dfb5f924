/*
 * Shows a chart that compares a present and a new setting value, with an optional label row. The
 * values come from the stored copy when state is managed and from the original control otherwise,
 * while the labels always come from the original control. setSettingValues writes new values into
 * form state and then redraws the chart.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.databinding.GenericControlDdsUpsellChartBinding;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.types.forms.controls.DdsUpsellChart;

public class DdsUpsellChartControl extends BaseControl<DdsUpsellChart, LinearLayout> {

    private final GenericControlDdsUpsellChartBinding binding;

    public DdsUpsellChartControl(Fragment fragment, DdsUpsellChart control, ViewGroup container) {
        super(fragment, control, container);
        // Binds to the view that the super constructor has already inflated.
        binding = GenericControlDdsUpsellChartBinding.bind(view);
        DdsUpsellChart currentChart = getCurrentChart();
        // The chart gets the whole control plus the current values, which can differ from the
        // control's own values once a copy is stored.
        binding.chartView.setData(
                control,
                currentChart.getPresentSettingValue(),
                currentChart.getNewSettingValue()
        );
        binding.titleView.setText(control.getPresentSettingLabel());
        binding.valueView.setText(control.getNewSettingLabel());
        // The label row is hidden only when both labels are null.
        ViewKt.visibleIf(binding.layout, control.getPresentSettingLabel() != null || control.getNewSettingLabel() != null);
    }

    private DdsUpsellChart getCurrentChart() {
        if (isStateManaged()) {
            return getEditableControl();
        } else {
            return control;
        }
    }

    public void setSettingValues(double presentValue, double newValue) {
        DdsUpsellChart currentChart = getEditableControl();
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 is stored as 0.1
        // rather than its exact binary expansion.
        currentChart.setPresentSettingValue(BigDecimal.valueOf(presentValue));
        currentChart.setNewSettingValue(BigDecimal.valueOf(newValue));
        storeControl(currentChart);
        // The chart receives the raw doubles directly instead of re-reading the stored copy.
        binding.chartView.updateValues(presentValue, newValue);
    }

    @Override
    protected DdsUpsellChart createControl() {
        DdsUpsellChart chart = new DdsUpsellChart();
        // Only the two values are copied, because the labels are not part of the editable state.
        chart.setPresentSettingValue(control.getPresentSettingValue());
        chart.setNewSettingValue(control.getNewSettingValue());
        return chart;
    }

    @Override
    protected LinearLayout inflateView(ViewGroup container) {
        return (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.generic_control_dds_upsell_chart,
                container,
                false);
    }

}
