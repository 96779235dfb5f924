/*
 * Turns each kind of form control into a short line of text for logging. Every visit returns a
 * string from E.a, and some append a detail of the control such as its label, text, value or
 * title. The Void? state parameter is never read, so callers pass null. Nested content is
 * summarized rather than walked: a group reports only how many controls it holds, while a row of
 * buttons reuses the single-button text.
 */
package sk.tb.ib.tatraandroid.utils

import sk.tb.ib.tatraandroid.model.generic.controls.AppControlVisitor
import sk.tb.ib.tatraandroid.model.generic.controls.AppSeparator
import sk.tb.mobapp.types.forms.controls.ActionList
import sk.tb.mobapp.types.forms.controls.BannerControl
import sk.tb.mobapp.types.forms.controls.BiValueField
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.Buttons
import sk.tb.mobapp.types.forms.controls.Carousel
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
import strings.E

class LoggerControlVisitor : AppControlVisitor<String, Void?> {
    /**
     * Child controls are not visited; for example, a group of four controls yields the two E.a
     * pieces with 4 between them.
     */
    override fun visit(
        group: Group,
        state: Void?,
    ) = E.a(48906) + group.controls.size + E.a(48907)

    /**
     * This and the other overloads that take a nullable control, except Video, ignore the argument
     * and return a fixed string, so a null argument is accepted.
     */
    override fun visit(
        field: BiValueField?,
        state: Void?,
    ) = E.a(48892)

    override fun visit(
        field: Field,
        state: Void?,
    ) = E.a(48904) + field.label

    override fun visit(
        field: PillField?,
        state: Void?,
    ) = E.a(48920)

    override fun visit(
        field: ScannerField?,
        state: Void?,
    ) = E.a(48926)

    override fun visit(
        image: Image,
        state: Void?,
    ) = E.a(48911) + image.text

    override fun visit(
        infoText: InfoText,
        state: Void?,
    ) = E.a(48915) + infoText.value

    override fun visit(
        text: Text,
        state: Void?,
    ) = E.a(48883) + text.value

    override fun visit(
        button: Button,
        state: Void?,
    ) = E.a(48894) + button.title

    /**
     * Each entry is formatted by calling visit again with null state, and the pieces are joined
     * with a comma and space; for example, two buttons give the prefix, the first button's text, a
     * comma, then the second button's text.
     */
    override fun visit(
        buttons: Buttons,
        state: Void?,
    ) = E.a(48897) + buttons.controls.joinToString(", ") { button -> visit(button, null) }

    override fun visit(
        link: TextLink,
        state: Void?,
    ) = E.a(48885) + link.value

    override fun visit(
        link: ImageLink,
        state: Void?,
    ) = E.a(48913)

    override fun visit(
        header: Header,
        state: Void?,
    ) = E.a(48909) + header.text

    /**
     * When actions is null, the safe call yields null and string concatenation appends the literal
     * text null instead of failing.
     */
    override fun visit(
        list: ActionList,
        state: Void?,
    ) = E.a(48890) + list.actions?.joinToString(", ") { item -> item.label }

    override fun visit(
        separator: AppSeparator,
        state: Void?,
    ) = E.a(48888)

    override fun visit(
        bar: ProgressBar?,
        state: Void?,
    ) = E.a(48922)

    override fun visit(
        indicator: ProgressIndicator,
        state: Void?,
    ) = E.a(48924)

    override fun visit(
        widget: ProcessSelectorWidget?,
        state: Void?,
    ) = E.a(48921)

    /**
     * The identity transform passes levelLabels through unchanged, separated by a comma and space.
     */
    override fun visit(
        chart: DdsUpsellChart,
        state: Void?,
    ) = E.a(48901) + chart.levelLabels.joinToString(
        ", ",
    ) { it }

    override fun visit(
        control: ListCellControl?,
        state: Void?,
    ) = E.a(48918)

    override fun visit(
        control: SegmentedControl?,
        state: Void?,
    ) = E.a(48927)

    override fun visit(
        widget: MovementWidget?,
        state: Void?,
    ) = E.a(48919)

    override fun visit(
        control: BannerControl?,
        state: Void?,
    ) = E.a(48891)

    override fun visit(
        carousel: Carousel?,
        state: Void?,
    ) = E.a(48898)

    override fun visit(
        item: FeatureListItem?,
        state: Void?,
    ) = E.a(48902)

    override fun visit(
        view: InfoView?,
        state: Void?,
    ) = E.a(48916)

    override fun visit(
        chart: LineChart?,
        state: Void?,
    ) = E.a(48917)

    override fun visit(
        code: QrCode?,
        state: Void?,
    ) = E.a(48925)

    /**
     * A null video still produces a line: video?.source is null, and the concatenation appends
     * null as text.
     */
    override fun visit(
        video: Video?,
        state: Void?,
    ) = E.a(48886) + video?.source
}
