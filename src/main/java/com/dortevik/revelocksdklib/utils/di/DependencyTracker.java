/*
 * Builds objects by reflection, caching one instance per requested class in each Injector. It also
 * records in a static map which class needs which, so that a dependency cycle raises
 * InjectionException. A request flows from getOrCreateInstance to createInstance, then to
 * findConstructor and instantiate, then to injectFields. Both instantiate and injectFields call
 * back into getOrCreateInstance for each dependency. Every edge is registered and checked before
 * the nested resolution it describes.
 */
package com.dortevik.revelocksdklib.utils.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import strings.StringResolver;

public class DependencyTracker {
    /**
     * Keys are dependent classes and values the classes they need. The map is static, so edges
     * from every Injector are shared, and clearInjector leaves them in place.
     */
    public static final Map<Class, Set<Class>> dependencies = new HashMap<>();

    /**
     * The set is created on first use, and repeated pairs collapse in it. A null parent is
     * ignored, which lets top-level requests without a root pass through.
     */
    public static void addDependency(Class parentClass, Class dependency) {
        if (parentClass == null) {
            return;
        }
        if (!dependencies.containsKey(parentClass)) {
            dependencies.put(parentClass, new HashSet<>());
        }
        Set<Class> dependencySet = dependencies.get(parentClass);
        if (dependencySet != null) {
            dependencySet.add(dependency);
        }
    }

    /**
     * Returns false for a null or unrecorded parent.
     */
    public static boolean hasDependency(Class parentClass, Class dependency) {
        if (parentClass != null && dependencies.containsKey(parentClass)) {
            Set<Class> classes = dependencies.get(parentClass);
            if (classes != null) {
                return classes.contains(dependency);
            }
        }
        return false;
    }

    /**
     * Records clazz under both the root and the class being built. If clazz already needs the
     * root, it also records that clazz needs injectedInto, and then it checks. For example,
     * getInstance(A), where A needs B and B needs A: building A records A→B. Building B then
     * records B→A, and the check finds A→B and throws.
     */
    public static void registerDependency(Class clazz, Class injectedInto, Class injecteeRoot) {
        addDependency(injecteeRoot, clazz);
        addDependency(injectedInto, clazz);
        if (hasDependency(clazz, injecteeRoot)) {
            addDependency(clazz, injectedInto);
        }
        checkCircularDependency(clazz, injectedInto, injecteeRoot);
    }

    /**
     * Throws when clazz already needs its target or is the root itself. The resolved message is
     * formatted with the target and clazz names. A part carrying the root name is appended only
     * when a root is given.
     */
    public static void checkCircularDependency(Class clazz, Class injectedInto, Class injecteeRoot) {
        if (hasDependency(clazz, injectedInto) || clazz.equals(injecteeRoot)) {
            String msg = StringResolver.resolve(19892);
            if (injecteeRoot != null) {
                msg = msg.concat(String.format(StringResolver.resolve(19893), injecteeRoot.getName()));
            }
            throw new InjectionException(String.format(msg, injectedInto.getName(), clazz.getName()));
        }
    }

    /**
     * Prints each dependent class with its dependencies on one line, in hash order, using
     * separators resolved from StringResolver.
     */
    public static void printDependencies() {
        for (Map.Entry<Class, Set<Class>> parentToDep : dependencies.entrySet()) {
            System.out.print(parentToDep.getKey().getName().concat(StringResolver.resolve(19894)));
            for (Class dep : parentToDep.getValue()) {
                System.out.print(dep.getName().concat(StringResolver.resolve(19895)));
            }
            System.out.println();
        }
    }

    public static Injector createInjector() {
        return new Injector();
    }

    public static void clearInjector(Injector injector) {
        injector.clearInstances();
    }


    public static class Injector {
        /**
         * Keyed by the requested class, so an interface key holds its implementation object.
         */
        public final Map<Class, Object> instances = new HashMap<>();

        public void putInstance(Class clazz, Object o) {
            synchronized (instances) {
                instances.put(clazz, o);
            }
        }

        public Object getInstance(Class clazz) {
            return getOrCreateInstance(clazz, null);
        }

        public void clearInstances() {
            synchronized (instances) {
                instances.clear();
            }
        }

        public final Object createInstance(Class clazz, Class injectInto) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
            Injectable it = (Injectable) clazz.getAnnotation(Injectable.class);
            Implementation impl = (Implementation) clazz.getAnnotation(Implementation.class);
            if (it != null) {
                if (clazz.isInterface() && impl != null) {
                    clazz = Class.forName(impl.impl());
                }
                Constructor constructor = findConstructor(clazz);
                if (constructor == null) {
                    throw new InjectionException(clazz.getName().concat(StringResolver.resolve(44854)));
                } else {
                    Object object = instantiate(constructor, injectInto);
                    injectFields(object, clazz, injectInto);
                    return object;
                }
            } else {
                throw new InjectionException(clazz.getName().concat(StringResolver.resolve(44855)));
            }
        }

        /**
         * Builds and caches on the first request, and afterwards returns the cached object. Each
         * reflection failure is rethrown as InjectionException wrapping the cause.
         */
        public final Object getOrCreateInstance(Class clazz, Class injectInto) {
            if (!instances.containsKey(clazz)) {
                try {
                    putInstance(clazz, createInstance(clazz, injectInto));
                } catch (InvocationTargetException e) {
                    throw new InjectionException(e.getMessage(), e);
                } catch (InstantiationException e) {
                    throw new InjectionException(e.getMessage(), e);
                } catch (IllegalAccessException e) {
                    throw new InjectionException(e.getMessage(), e);
                } catch (ClassNotFoundException e) {
                    throw new InjectionException(e.getMessage(), e);
                }
            }
            return instances.get(clazz);
        }

        public static Constructor findConstructor(Class c) {
            Constructor[] constructors = c.getConstructors();
            if (constructors.length == 0) {
                constructors = c.getDeclaredConstructors();
            }
            if (constructors.length == 1) {
                return constructors[0];
            } else {
                for (Constructor constructor : constructors) {
                    if (constructor.getAnnotation(Inject.class) != null) {
                        return constructor;
                    }
                }
                return null;
            }
        }


        /**
         * Each parameter type is registered as a dependency of the declaring class and resolved
         * through the cache, possibly recursively, before the constructor runs. setAccessible lets
         * a non-public constructor be invoked.
         */
        public final Object instantiate(Constructor constructor, Class injectInto) throws IllegalAccessException, InstantiationException, InvocationTargetException {
            Class[] parameterTypes = constructor.getParameterTypes();
            Object[] args = new Object[parameterTypes.length];
            Class instantiatingClass = constructor.getDeclaringClass();
            for (int i = 0; i < parameterTypes.length; i++) {
                Class clazz = parameterTypes[i];
                registerDependency(clazz, instantiatingClass, injectInto);
                args[i] = getOrCreateInstance(clazz, injectInto);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        }

        public final void injectFields(Object object, Class objectClass, Class injecteeRoot) throws IllegalAccessException {
            Class clazz = objectClass;
            for (Field field : clazz.getDeclaredFields()) {
                Inject inject = field.getAnnotation(Inject.class);
                if (inject != null) {
                    Class fieldClass = field.getType();
                    registerDependency(fieldClass, objectClass, injecteeRoot);
                    Object fieldInstance = getOrCreateInstance(fieldClass, objectClass);
                    field.setAccessible(true);
                    field.set(object, fieldInstance);
                }
            }
        }
    }
}
