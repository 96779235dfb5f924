/*
 * Verifies that a list of face modules satisfies the dependencies each module declares. check
 * walks the modules and, for each one, passes the whole list and that module's child groups to
 * checkDependencies. checkDependencies requires every group to be matched by at least one module
 * in the list. A failure is rethrown from check as an IllegalArgumentException that names the
 * module and keeps the underlying exception as its cause.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ModuleDependencyChecker implements ModuleChecker {
    @Override // ModuleChecker
    public final void check(List modules) {
        // Each element of the raw list is cast here, outside the try. A non-DotFaceModule element
        // therefore fails with ClassCastException, and that exception is not wrapped.
        for (DotFaceModule dotFaceModule : (List<DotFaceModule>) modules) {
            try {
                checkDependencies(modules, dotFaceModule.getChildModules());
            } catch (Exception e) {
                int shift = Integer.parseInt(NativeReporter.lookup(68995));
                String message = new StringBuilder().append(StringsKt.decodeToString(new byte[]{(byte) (shift - 27),
                        (byte) (shift + 1), (byte) (shift + 11), (byte) (shift + 11), (byte) (shift + 1),
                        (byte) (shift + 6), (byte) (shift - 1), (byte) (shift - 72), (byte) (shift - 4),
                        (byte) (shift - 3), (byte) (shift + 8), (byte) (shift - 3), (byte) (shift + 6),
                        (byte) (shift - 4), (byte) (shift - 3), (byte) (shift + 6), (byte) (shift - 5),
                        (byte) (shift + 17), (byte) (shift - 72), (byte) (shift + 7), (byte) (shift - 2),
                        (byte) (shift - 72), (byte) (shift + 10), (byte) (shift - 3), (byte) (shift + 9),
                        (byte) (shift + 13), (byte) (shift - 3), (byte) (shift + 11), (byte) (shift + 12),
                        (byte) (shift - 3), (byte) (shift - 4), (byte) (shift - 72), (byte) (shift + 5),
                        (byte) (shift + 7), (byte) (shift - 4), (byte) (shift + 13), (byte) (shift + 4),
                        (byte) (shift - 3), (byte) (shift - 72)})).append(dotFaceModule).toString();
                // Thrown for the first module with an unmet group, so modules later in the list
                // are not checked.
                throw new IllegalArgumentException(message, e);
            }
        }
    }

    // Each group is satisfied when any module's id matches one of the group's ids.
    public static void checkDependencies(List<? extends DotFaceModule> list, List<? extends ModuleGroup> list2) {
        // Labeled so that a match found in the inner loops can skip straight to the next group.
        groupLoop:
        for (ModuleGroup group : list2) {
            // The full list is searched, including the module that declared the group, so a module
            // can satisfy its own group. Group ids {A, B} with modules [C, B] match on B and move
            // on; modules [C] exhaust the loops and throw. An empty group list always passes, and
            // an empty module list fails on the first group.
            for (DotFaceModule module : list) {
                for (ModuleId moduleId : group.getModuleIds()) {
                    // Compares with ==, so a match needs the very same id instance, not just an
                    // equal value.
                    if (module.getId() == moduleId) {
                        continue groupLoop;
                    }
                }
            }
            int shift = Integer.parseInt(NativeReporter.lookup(68994));
            String message = new StringBuilder().append(StringsKt.decodeToString(new byte[]{(byte) (shift + 32),
                    (byte) (shift + 51), (byte) (shift + 63), (byte) (shift + 67), (byte) (shift + 51),
                    (byte) (shift + 65), (byte) (shift + 66), (byte) (shift + 51), (byte) (shift + 50),
                    (byte) (shift - 18), (byte) (shift + 59), (byte) (shift + 61), (byte) (shift + 50),
                    (byte) (shift + 67), (byte) (shift + 58), (byte) (shift + 51), (byte) (shift + 65),
                    (byte) (shift - 18), (byte) (shift + 50), (byte) (shift + 61), (byte) (shift - 18),
                    (byte) (shift + 60), (byte) (shift + 61), (byte) (shift + 66), (byte) (shift - 18),
                    (byte) (shift + 49), (byte) (shift + 61), (byte) (shift + 60), (byte) (shift + 66),
                    (byte) (shift + 47), (byte) (shift + 55), (byte) (shift + 60), (byte) (shift - 18),
                    (byte) (shift + 47), (byte) (shift + 60), (byte) (shift + 71), (byte) (shift - 18),
                    (byte) (shift + 61), (byte) (shift + 52), (byte) (shift - 18), (byte) (shift + 47),
                    (byte) (shift + 58), (byte) (shift + 66), (byte) (shift + 51), (byte) (shift + 64),
                    (byte) (shift + 60), (byte) (shift + 47), (byte) (shift + 66), (byte) (shift + 55),
                    (byte) (shift + 68), (byte) (shift + 51), (byte) (shift - 18), (byte) (shift + 50),
                    (byte) (shift + 51), (byte) (shift + 62), (byte) (shift + 51), (byte) (shift + 60),
                    (byte) (shift + 50), (byte) (shift + 51), (byte) (shift + 60), (byte) (shift + 66),
                    (byte) (shift - 18), (byte) (shift + 59), (byte) (shift + 61), (byte) (shift + 50),
                    (byte) (shift + 67), (byte) (shift + 58), (byte) (shift + 51), (byte) (shift + 65),
                    (byte) (shift - 18), (byte) (shift + 55), (byte) (shift + 60), (byte) (shift - 18),
                    (byte) (shift + 49), (byte) (shift + 47), (byte) (shift + 66), (byte) (shift + 51),
                    (byte) (shift + 53), (byte) (shift + 61), (byte) (shift + 64), (byte) (shift + 71),
                    (byte) (shift + 8), (byte) (shift - 18)})).append(group).toString();
            // Reports only the first unmatched group; later groups are not examined.
            throw new IllegalArgumentException(message);
        }
    }
}
