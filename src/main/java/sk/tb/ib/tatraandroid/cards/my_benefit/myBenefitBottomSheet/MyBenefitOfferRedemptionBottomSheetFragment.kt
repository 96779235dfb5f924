package sk.tb.ib.tatraandroid.cards.my_benefit.myBenefitBottomSheet

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.cards.my_benefit.MyBenefitBaseViewModel
import sk.tb.ib.tatraandroid.cards.my_benefit.MyBenefitRedemptionWrapper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.mybenefit.types.RedemptionImage
import sk.tb.mobapp.mybenefit.types.RedemptionText

/**
 * Shows a redeemed offer's voucher: its code as text or as an image, with its validity. When the
 * server asks for it, the confirm button reports the voucher as used.
 */
class MyBenefitOfferRedemptionBottomSheetFragment(
    private val viewModel: MyBenefitBaseViewModel = MyBenefitBaseViewModel(TatraApp.appComponent.api.getMyBenefitService()),
    private val wrapper: MyBenefitRedemptionWrapper = MyBenefitRedemptionWrapper(0, RedemptionText(""))
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored from saved state (after a rotation) has lost the voucher and the view
        // model that its caller gave it, so it closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val redemption = wrapper.redemption
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = context.getString(R.string.my_benefit_detail_voucher) })
            redemption.subtitle?.let { subtitle -> addView(TextView(context).apply { text = subtitle }) }
            when (redemption) {
                is RedemptionText -> addView(TextView(context).apply {
                    text = redemption.text
                    textSize = 24f
                })
                is RedemptionImage -> redemption.image?.let { image ->
                    addView(ImageView(context).apply {
                        setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
                    })
                }
            }
            redemption.validTo?.let { validTo ->
                addView(TextView(context).apply {
                    text = context.getString(R.string.my_benefit_card_offer_valid_until) + " " + FormattingUtils.formatDate(validTo)
                })
            }
            if (redemption.isShowConfirmButton) {
                addView(Button(context).apply {
                    text = context.getString(R.string.common_confirm)
                    setOnClickListener {
                        viewModel.confirmUsage(wrapper.redemptionId)
                        dismiss()
                    }
                })
            }
        }
    }
}
