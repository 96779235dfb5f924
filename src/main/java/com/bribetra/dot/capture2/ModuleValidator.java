/*
 * Guards features that need a particular engine module by scanning the module list held in
 * SharedInstances.DEFAULTS and returning on the first id match. Each entry is cast to
 * DotFaceModule and its id compared by reference to a ModuleId; requireModule tests a single id,
 * requireModules any id in a ModuleGroup's set. When nothing matches, the thrown message embeds
 * the requested id or group's string form. FaceQualityEvaluator calls these guards and lets that
 * exception propagate.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Static guards that throw IllegalStateException unless a module in
 * SharedInstances.DEFAULTS.engineHolder.entries matches what a feature needs.
 */
public abstract class ModuleValidator {

   // Returns when a loaded module has the given id, otherwise throws.
   public static final void requireModule(ModuleId moduleId) {
      int offset = Integer.parseInt(NativeReporter.decode(54161));
      int i = 0;
      StringsKt.decodeToString(new byte[]{(byte)(offset + 137), (byte)(offset + 139), (byte)(offset + 128), (byte)(offset + 145), (byte)(offset + 136), (byte)(offset + 129), (byte)(offset + 101), (byte)(offset + 128)});
      FaceEngineInitializer defaults = SharedInstances.DEFAULTS;
      offset = Integer.parseInt(NativeReporter.decode(54162));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 83), (byte)(offset + 85), (byte)(offset + 74), (byte)(offset + 91), (byte)(offset + 82), (byte)(offset + 75), (byte)(offset + 47), (byte)(offset + 74)});
      ResourceExporter payload = defaults.engineHolder;
      offset = Integer.parseInt(NativeReporter.decode(54163));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 166), (byte)(offset + 168), (byte)(offset + 157), (byte)(offset + 174), (byte)(offset + 165), (byte)(offset + 158), (byte)(offset + 130), (byte)(offset + 157)});
      // Whatever the list holds at call time is what gets checked; nothing is cached between
      // calls.
      ArrayList modules = payload.entries;
      // An empty list skips the scan and goes straight to the exception.
      if (modules == null || !modules.isEmpty()) {
         int size = modules.size();
         while (i < size) {
            Object module = modules.get(i);
            i++;
            // Entries must be DotFaceModule instances, or the cast throws ClassCastException; ids
            // are matched with ==, so the first equal id ends the search.
            if (((DotFaceModule)module).getId() == moduleId) {
               return;
            }
         }
      }

      // The message places the id's string form between two fixed fragments.
      String message = NativeReporter.decode(54164) + moduleId + NativeReporter.decode(54165);
      throw new IllegalStateException(message.toString());
   }

   // Returns when a loaded module has one of the ids the config requires, otherwise throws.
   public static final void requireModules(ModuleGroup config) {
      int offset = Integer.parseInt(NativeReporter.decode(54166));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 152), (byte)(offset + 154), (byte)(offset + 143), (byte)(offset + 160), (byte)(offset + 151), (byte)(offset + 144), (byte)(offset + 110), (byte)(offset + 140), (byte)(offset + 159), (byte)(offset + 144), (byte)(offset + 146), (byte)(offset + 154), (byte)(offset + 157), (byte)(offset + 164)});
      FaceEngineInitializer defaults = SharedInstances.DEFAULTS;
      offset = Integer.parseInt(NativeReporter.decode(54167));
      StringsKt.decodeToString(new byte[]{(byte)(offset - 4), (byte)(offset - 2), (byte)(offset - 13), (byte)(offset + 4), (byte)(offset - 5), (byte)(offset - 12), (byte)(offset - 46), (byte)(offset - 16), (byte)(offset + 3), (byte)(offset - 12), (byte)(offset - 10), (byte)(offset - 2), (byte)(offset + 1), (byte)(offset + 8)});
      ResourceExporter payload = defaults.engineHolder;
      offset = Integer.parseInt(NativeReporter.decode(54168));
      StringsKt.decodeToString(new byte[]{(byte)(offset - 18), (byte)(offset - 16), (byte)(offset - 27), (byte)(offset - 10), (byte)(offset - 19), (byte)(offset - 26), (byte)(offset - 60), (byte)(offset - 30), (byte)(offset - 11), (byte)(offset - 26), (byte)(offset - 24), (byte)(offset - 16), (byte)(offset - 13), (byte)(offset - 6)});
      ArrayList modules = payload.entries;
      if (modules == null || !modules.isEmpty()) {
         int size = modules.size();
         int i = 0;
         // Modules form the outer loop and group ids the inner one, so the work is modules times
         // ids; the id set is fetched again for every module.
         while (i < size) {
            DotFaceModule module = (DotFaceModule)modules.get(i);
            Set<ModuleId> moduleIds = config.getModuleIds();
            offset = Integer.parseInt(NativeReporter.decode(54169));
            i++;
            StringsKt.decodeToString(new byte[]{(byte)(offset + 105), (byte)(offset + 107), (byte)(offset + 96), (byte)(offset + 113), (byte)(offset + 104), (byte)(offset + 97), (byte)(offset + 63), (byte)(offset + 93), (byte)(offset + 112), (byte)(offset + 97), (byte)(offset + 99), (byte)(offset + 107), (byte)(offset + 110), (byte)(offset + 117), (byte)(offset + 42), (byte)(offset + 105), (byte)(offset + 107), (byte)(offset + 96), (byte)(offset + 113), (byte)(offset + 104), (byte)(offset + 97), (byte)(offset + 111)});
            // An empty id set never matches, so such a group cannot pass this check.
            if (!(moduleIds instanceof Collection) || !moduleIds.isEmpty()) {
               for (ModuleId moduleId : moduleIds) {
                  if (module.getId() == moduleId) {
                     return;
                  }
               }
            }
         }
      }

      // Same shape as the single-id message, but built with the group's string form.
      String message = NativeReporter.decode(54170) + config + NativeReporter.decode(54171);
      throw new IllegalStateException(message.toString());
   }
}
