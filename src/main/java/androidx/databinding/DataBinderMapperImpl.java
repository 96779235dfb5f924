// Stands in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// into the app and DataBindingUtil loads. It maps a layout to the app's binding class by the
// compiler's naming: layout "item_sepa_fee" (root tag "layout/item_sepa_fee_0") ->
// sk.tb.ib.tatraandroid.databinding.ItemSepaFeeBindingImpl; a "layout-sw600dp/..." tag picks
// ...BindingSw600dpImpl.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "sk.tb.ib.tatraandroid.databinding.";
    private static final String LAYOUT_CLASS = "sk.tb.ib.tatraandroid.R$layout";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        String layoutTag = (String) tag;
        int slash = layoutTag.indexOf('/');
        if (slash < 0 || !layoutTag.substring(slash + 1).equals(name + "_0")) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        String qualifier = layoutTag.substring(0, slash).replace("layout", "");
        String className = BINDING_PACKAGE + camelCase(name) + "Binding" + camelCase(qualifier) + "Impl";
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no binding of the app is built from several root views (a <merge> layout)
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            return Class.forName(LAYOUT_CLASS).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // the app's bindings use numeric variable ids; there is no BR table to name them
        return null;
    }

    /** item_sepa_fee -> ItemSepaFee; -sw600dp -> Sw600dp. */
    private static String camelCase(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = true;
        for (char c : name.toCharArray()) {
            if (c == '_' || c == '-') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }
}
