/*
 * Rejects a module list in which any module group is represented more than once. For each group it
 * counts list entries whose id matches any of that group's ids. It throws IllegalArgumentException
 * naming the first group, in enum order, whose count exceeds one. An empty list passes.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DuplicateModuleChecker implements ModuleChecker {
    @Override
    public final void check(List modules) {
        ModuleGroup[] groups = ModuleGroup.values();
        int length = groups.length;

        for (int i = 0; i < length; ++i) {
            ModuleGroup group = groups[i];
            // The count is summed over all of a group's ids, so two different ids from one group
            // conflict just as one id listed twice does; for a group with ids A and B, the modules
            // [A, B] give a count of 2 and throw.
            int count = 0;

            for (ModuleId expectedId : group.getModuleIds()) {
                // The raw list is cast per element; an entry that is not a DotFaceModule raises
                // ClassCastException during iteration.
                for (DotFaceModule module : (List<DotFaceModule>) modules) {
                    if (module.getId() == expectedId) {
                        ++count;
                    }
                }
            }

            if (count > 1) {
                StringBuilder builder = new StringBuilder();
                int seed = Integer.parseInt(NativeReporter.get(39927));
                String prefix = StringsKt.decodeToString(new byte[]{(byte) (seed + 147), (byte) (seed + 166), (byte) (seed + 178), (byte) (seed + 182), (byte) (seed + 166), (byte) (seed + 180), (byte) (seed + 181), (byte) (seed + 166), (byte) (seed + 165), (byte) (seed + 97), (byte) (seed + 174), (byte) (seed + 176), (byte) (seed + 165), (byte) (seed + 182), (byte) (seed + 173), (byte) (seed + 166), (byte) (seed + 180), (byte) (seed + 97), (byte) (seed + 164), (byte) (seed + 176), (byte) (seed + 175), (byte) (seed + 181), (byte) (seed + 162), (byte) (seed + 170), (byte) (seed + 175), (byte) (seed + 97), (byte) (seed + 174), (byte) (seed + 176), (byte) (seed + 179), (byte) (seed + 166), (byte) (seed + 97), (byte) (seed + 181), (byte) (seed + 169), (byte) (seed + 162), (byte) (seed + 175), (byte) (seed + 97), (byte) (seed + 176), (byte) (seed + 175), (byte) (seed + 166), (byte) (seed + 97), (byte) (seed + 174), (byte) (seed + 176), (byte) (seed + 165), (byte) (seed + 182), (byte) (seed + 173), (byte) (seed + 166), (byte) (seed + 180), (byte) (seed + 97), (byte) (seed + 170), (byte) (seed + 175), (byte) (seed + 97), (byte) (seed + 164), (byte) (seed + 162), (byte) (seed + 181), (byte) (seed + 166), (byte) (seed + 168), (byte) (seed + 176), (byte) (seed + 179), (byte) (seed + 186), (byte) (seed + 123), (byte) (seed + 97)});
                // The message is the fixed prefix followed by the group's toString.
                String message = builder.append(prefix).append(group).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }
}
