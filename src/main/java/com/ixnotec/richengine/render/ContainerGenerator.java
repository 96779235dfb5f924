/*
 * Maps a numeric view type to a newly built ViewGroup that hosts rendered content. getContainer is
 * the only public entry point: its switch sends each known type to a private factory, and each
 * factory builds a container from the given context and, in most cases, the props. A type with no
 * case gets null, so callers must check the result before adding children to it. Several types
 * share one factory, so their containers are alike.
 */
package com.ixnotec.richengine.render;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.containers.ArrayContainer;
import com.ixnotec.richengine.render.containers.ImageContainerView;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.containers.ShortInputContainer;
import com.ixnotec.richengine.render.containers.TwoButtonContainerView;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;

public final class ContainerGenerator {

    /**
     * Builds a vertical LinearContainerView from the props and sets its top margin to zero, so the
     * buttons stack from the very top with no gap.
     */
    private static ViewGroup getButtonContainer(Context context, PropsBase props) {
        LinearContainerView linearLayout = new LinearContainerView(context, props);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setTopMargin(0);
        return linearLayout;
    }

    /**
     * Wraps the context in a theme style so the plain LinearLayout takes its default attributes
     * from that style. The props are not passed to the view.
     */
    private static ViewGroup getCalendarContainer(Context context, PropsBase props) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer);
        return new LinearLayout(contextThemeWrapper);
    }

    /**
     * Gives the container and its parent container the same WRAP_CONTENT params object, so the
     * card is sized by its content instead of filling its parent. The parent must already exist,
     * since getParentContainer() is called on it.
     */
    private static ViewGroup getCardContainer(Context context, PropsBase props) {
        LinearContainerView linearLayout = new LinearContainerView(context, props);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.getParentContainer().setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setTopMargin(0);
        return linearLayout;
    }

    /**
     * Example: viewType 400019 and 400021 both reach getTwoButtonContainer, and 400020 and 400022
     * both give an ArrayContainer. Any other value, such as 0, falls to default and returns null.
     */
    public static final ViewGroup getContainer(Context context, int viewType, PropsBase props, ArrayList<DynamicProperty> dynamicProperties) {

        switch (viewType) {

            case 400016:
                return getImageContainer(context, props);
            case 400020:
            case 400022:
                return getImageButtonArrayContainer(context, props);
            case 400015:
                return getButtonContainer(context, props);

            case 400023:
                return getCardContainer(context, props);
            case 400018:
                return getShortInputContainer(context, props);
            case 400019:
            case 400021:
                return getTwoButtonContainer(context, props);
            default:
                return null;
        }
    }

    private static ViewGroup getImageButtonArrayContainer(Context context, PropsBase props) {
        return new ArrayContainer(context, props);
    }

    private static ViewGroup getImageContainer(Context context, PropsBase props) {
        return new ImageContainerView(context, props);
    }

    private static ViewGroup getShortInputContainer(Context context, PropsBase props) {
        return new ShortInputContainer(context, props);
    }

    private static ViewGroup getTwoButtonContainer(Context context, PropsBase props) {
        return new TwoButtonContainerView(context, props);
    }

}
