package com.ixnotec.dragon.toolkit.elvis;

import strings.NativeReporter;

/**
 * Does the initialize work, then posts the outcome to the handler whether it succeeded or not.
 */
final class SensorSampleRequest$1 implements Runnable {
    final SensorSampleRequest this$0;
    final ElvisRecognizer.InitializeListener val$listener;
    final String val$name;
    final ElvisConfig val$configuration;

    SensorSampleRequest$1(SensorSampleRequest sensorSampleRequest, String string, ElvisConfig elvisConfig, ElvisRecognizer.InitializeListener initializeListener) {
        this.this$0 = sensorSampleRequest;
        this.val$name = string;
        this.val$configuration = elvisConfig;
        this.val$listener = initializeListener;
    }

    public final void run() {
        boolean success;
        this.this$0.currentName = this.val$name;

        ElvisConfig elvisConfig = this.val$configuration;
        String languageName = elvisConfig.languageName;
        int frequencyHz = elvisConfig.frequencyHz;
        String elvisServerURL = elvisConfig.customConfig;
        String quality;
        // equals is called on the fixed value, so a null quality is passed on unchanged.
        if (NativeReporter.a(23643).equals(this.val$configuration.quality)) {
            quality = SensorSampleRequest.access$77300(this.this$0, languageName, frequencyHz);
        } else {
            quality = this.val$configuration.quality;
        }
        // A custom config always wins. Without one, whole kHz is used, e.g. 22050 gives 22.
        if (elvisServerURL == null && languageName != null) {
            elvisServerURL = ElvisLanguages.buildRequestUrl(languageName, quality, frequencyHz / 1000);
        }
        // Grammar files are added and active is set only after the vocabulary item is accepted.
        if (this.this$0.engine.setVocabularyItem(languageName, frequencyHz, elvisServerURL)) {
            this.this$0.engine.addGrammarFile(this.this$0.currentName, NativeReporter.a(23644), false);
            this.this$0.engine.addGrammarFile(this.this$0.currentName, NativeReporter.a(23645), true);
            success = true;
            this.this$0.active = true;
        } else {
            success = false;
        }
        this.this$0.handler.post(new SensorSampleRequest$1$1(this, success));
    }

}
