package com.ixnotec.richengine.store;

import com.ixnotec.richengine.store.Interface.Store;

import java.util.EnumMap;

/**
 * One store of each type for the application: the nodes, the transitions and the dynamic values.
 */
public class StoreFactory {

    public enum Type {
        NS, TS, DVS
    }

    private static final EnumMap<Type, Store> stores = new EnumMap<>(Type.class);

    /**
     * The first call for a type makes its store; later calls return the same one.
     */
    public static synchronized Store getStoreInstanceFromFactory(Type type) {
        Store store = stores.get(type);
        if (store == null) {
            switch (type) {
                case NS:
                    store = new NodeStore();
                    break;
                case TS:
                    store = new TransitionStore();
                    break;
                default:
                    store = new ConstantStore();
                    break;
            }
            stores.put(type, store);
        }
        return store;
    }
}
