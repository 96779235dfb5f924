/*
 * Turns each form control model into its matching view-backed BaseControl through the visitor
 * pattern. A caller hands a model to this visitor and gets back a control built with the shared
 * fragment and, in most cases, the parent ViewGroup. Buttons and Group are the two composite
 * cases: after their own control is built, its view becomes the container into which
 * GenericFormHelper lays out the children. This nests controls recursively through the helper. The
 * collected list is passed onward only on the Group path, and the visitor's extra argument e is
 * never read.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.genericforms.controls.ActionListControl
import sk.tb.ib.tatraandroid.genericforms.controls.AppSeparatorControl
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl
import sk.tb.ib.tatraandroid.genericforms.controls.BiValueFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ButtonControl
import sk.tb.ib.tatraandroid.genericforms.controls.ButtonsControl
import sk.tb.ib.tatraandroid.genericforms.controls.CampaignCarouselControl
import sk.tb.ib.tatraandroid.genericforms.controls.CarouselControl
import sk.tb.ib.tatraandroid.genericforms.controls.DdsUpsellChartControl
import sk.tb.ib.tatraandroid.genericforms.controls.FeatureListItemControl
import sk.tb.ib.tatraandroid.genericforms.controls.GroupControl
import sk.tb.ib.tatraandroid.genericforms.controls.HeaderControl
import sk.tb.ib.tatraandroid.genericforms.controls.ImageControl
import sk.tb.ib.tatraandroid.genericforms.controls.ImageLinkControl
import sk.tb.ib.tatraandroid.genericforms.controls.InfoTextControl
import sk.tb.ib.tatraandroid.genericforms.controls.InfoViewControl
import sk.tb.ib.tatraandroid.genericforms.controls.LineChartControl
import sk.tb.ib.tatraandroid.genericforms.controls.ListCellController
import sk.tb.ib.tatraandroid.genericforms.controls.MovementWidgetControl
import sk.tb.ib.tatraandroid.genericforms.controls.PillFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ProcessSelectorWidgetControl
import sk.tb.ib.tatraandroid.genericforms.controls.ProgressBarControl
import sk.tb.ib.tatraandroid.genericforms.controls.ProgressIndicatorControl
import sk.tb.ib.tatraandroid.genericforms.controls.QrCodeControl
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.TabControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextLinkControl
import sk.tb.ib.tatraandroid.genericforms.controls.video.VideoControl
import sk.tb.ib.tatraandroid.model.generic.controls.AppControlVisitor
import sk.tb.ib.tatraandroid.model.generic.controls.AppSeparator
import sk.tb.mobapp.types.forms.controls.ActionList
import sk.tb.mobapp.types.forms.controls.BannerControl
import sk.tb.mobapp.types.forms.controls.BiValueField
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.Buttons
import sk.tb.mobapp.types.forms.controls.Carousel
import sk.tb.mobapp.types.forms.controls.Control
import sk.tb.mobapp.types.forms.controls.DdsUpsellChart
import sk.tb.mobapp.types.forms.controls.FeatureListItem
import sk.tb.mobapp.types.forms.controls.Field
import sk.tb.mobapp.types.forms.controls.Group
import sk.tb.mobapp.types.forms.controls.Header
import sk.tb.mobapp.types.forms.controls.Image
import sk.tb.mobapp.types.forms.controls.ImageLink
import sk.tb.mobapp.types.forms.controls.InfoText
import sk.tb.mobapp.types.forms.controls.InfoView
import sk.tb.mobapp.types.forms.controls.LineChart
import sk.tb.mobapp.types.forms.controls.ListCellControl
import sk.tb.mobapp.types.forms.controls.MovementWidget
import sk.tb.mobapp.types.forms.controls.PillField
import sk.tb.mobapp.types.forms.controls.ProcessSelectorWidget
import sk.tb.mobapp.types.forms.controls.ProgressBar
import sk.tb.mobapp.types.forms.controls.ProgressIndicator
import sk.tb.mobapp.types.forms.controls.QrCode
import sk.tb.mobapp.types.forms.controls.ScannerField
import sk.tb.mobapp.types.forms.controls.SegmentedControl
import sk.tb.mobapp.types.forms.controls.Text
import sk.tb.mobapp.types.forms.controls.TextLink
import sk.tb.mobapp.types.forms.controls.Video

/**
 * The fragment, parent container and helper are shared by every visit, so one instance builds the
 * controls for one container. collected is the caller's list, which is handed to nested group
 * layout. The class is open, so a subclass can override single visits and inherit the rest.
 */
open class ControlCreatorVisitor(
    private val fragment: Fragment,
    private val parent: ViewGroup,
    private val helper: GenericFormHelper,
    private val collected: ArrayList<BaseControl<*, *>>
) : AppControlVisitor<BaseControl<*, *>, Void> {
    /**
     * Most visits follow this one-line pattern: the model, fragment and parent go straight into
     * the control's constructor, and nothing else is done.
     */
    override fun visit(text: Text, e: Void?): BaseControl<*, *> =
        TextControl(fragment, text, parent)

    override fun visit(link: TextLink, e: Void?): BaseControl<*, *> =
        TextLinkControl(fragment, link, parent)

    override fun visit(video: Video, e: Void?): BaseControl<*, *> =
        VideoControl(fragment, video, parent)

    /**
     * No return type is declared, so it is inferred as AppSeparatorControl, which still satisfies
     * the BaseControl return of the interface.
     */
    override fun visit(separator: AppSeparator, e: Void?) =
        AppSeparatorControl(fragment, separator, parent)

    override fun visit(list: ActionList, e: Void?): BaseControl<*, *> =
        ActionListControl(fragment, list, parent)

    /**
     * A banner model becomes a campaign carousel, and it is the only plain visit that also gets
     * the current form id from the helper.
     */
    override fun visit(control: BannerControl, e: Void?): BaseControl<*, *> =
        CampaignCarouselControl(fragment, control, parent, GenericFormHelper.getCurrentFormIdOf(helper))

    override fun visit(field: BiValueField, e: Void?): BaseControl<*, *> =
        BiValueFieldControl(fragment, field, parent)

    override fun visit(button: Button, e: Void?): BaseControl<*, *> =
        ButtonControl(fragment, button, parent)

    /**
     * The ButtonsControl is built first because its view is the container its child buttons are
     * laid out in. Unlike Group, collected is not passed here; the third argument is null.
     */
    override fun visit(buttons: Buttons, e: Void?): BaseControl<*, *> {
        val control = ButtonsControl(fragment, buttons, parent)
        // The children are copied into a new ArrayList, so the helper receives a list separate
        // from the model's own collection.
        val controls = ArrayList(buttons.controls)
        helper.createControlList(
            fragment,
            control.view,
            null,
            controls
        )
        return control
    }

    override fun visit(carousel: Carousel, e: Void?): BaseControl<*, *> =
        CarouselControl(fragment, carousel, parent)

    override fun visit(chart: DdsUpsellChart, e: Void?): BaseControl<*, *> =
        DdsUpsellChartControl(fragment, chart, parent)

    override fun visit(item: FeatureListItem, e: Void?): BaseControl<*, *> =
        FeatureListItemControl(fragment, item, parent)

    /**
     * The concrete control class for a Field is chosen by GenericFormHelper.createField, not here.
     */
    override fun visit(field: Field, e: Void?): BaseControl<*, *> =
        GenericFormHelper.createField(helper, fragment, parent, field)

    /**
     * The group's view must hold a child ViewGroup with id container, because the nested controls
     * go there and not into parent.
     */
    override fun visit(group: Group, e: Void?): BaseControl<*, *> {
        val control = GroupControl(fragment, group, parent)

        // Nested controls are laid out inside the group's own container
        val layout = control.view.findViewById<ViewGroup>(R.id.container)
        // The same collected list is passed on, so the nested layout works on the list the outer
        // caller supplied.
        GenericFormHelper.layoutControls(
            helper,
            fragment,
            layout,
            null,
            group.controls,
            collected
        )

        return control
    }

    override fun visit(header: Header, e: Void?): BaseControl<*, *> =
        HeaderControl(fragment, header, parent)

    /**
     * Image, ImageLink and ProcessSelectorWidget are the only visits built without parent; only
     * the fragment and the model are passed.
     */
    override fun visit(image: Image, e: Void?): BaseControl<*, *> =
        ImageControl(fragment, image)

    override fun visit(link: ImageLink, e: Void?): BaseControl<*, *> =
        ImageLinkControl(fragment, link)

    override fun visit(text: InfoText, e: Void?): BaseControl<*, *> =
        InfoTextControl(fragment, text, parent)

    override fun visit(view: InfoView, e: Void?): BaseControl<*, *> =
        InfoViewControl(fragment, view, parent)

    override fun visit(chart: LineChart, e: Void?): BaseControl<*, *> =
        LineChartControl(fragment, chart, parent)

    /**
     * ListCellControl is the model and ListCellController is the view control built for it.
     */
    override fun visit(control: ListCellControl, e: Void?): BaseControl<*, *> =
        ListCellController(fragment, control, parent)

    override fun visit(widget: MovementWidget, e: Void?): BaseControl<*, *> =
        MovementWidgetControl(fragment, widget, parent)

    override fun visit(field: PillField, e: Void?): BaseControl<*, *> =
        PillFieldControl(fragment, field, parent)

    override fun visit(widget: ProcessSelectorWidget, e: Void?): BaseControl<*, *> =
        ProcessSelectorWidgetControl(fragment, widget)

    override fun visit(bar: ProgressBar, e: Void?): BaseControl<*, *> =
        ProgressBarControl(fragment, bar, parent)

    override fun visit(indicator: ProgressIndicator, e: Void?): BaseControl<*, *> =
        ProgressIndicatorControl(fragment, indicator, parent)

    override fun visit(code: QrCode, e: Void?): BaseControl<*, *> =
        QrCodeControl(fragment, code, parent)

    override fun visit(field: ScannerField, e: Void?): BaseControl<*, *> =
        ScannerFieldControl(fragment, field, parent)

    /**
     * A segmented control model is rendered by TabControl.
     */
    override fun visit(control: SegmentedControl, e: Void?): BaseControl<*, *> =
        TabControl(fragment, control, parent)
}
