/*
 * Holds the four groups of settings (recognition, session, synthesis, dynamic vocabulary) that the
 * rest of the translator reads through NinaMobileController. Recognition and synthesis values are
 * built with default builders on first read. Session values are built from the server
 * configuration once one exists. The dynamic vocabulary values are null until a setter supplies
 * them. The getters return the stored objects themselves, so callers that change them change what
 * every later reader sees.
 */
package com.ixnotec.translator;

import com.ixnotec.translator.recognition.RecognitionValues;
import com.ixnotec.translator.session.SessionValues;
import com.ixnotec.translator.session.SessionValuesBuilder;
import com.ixnotec.translator.synthesis.SynthesisValues;
import com.ixnotec.translator.vocabulary.DynamicVocabularyValues;

public class NinaSetting {
	private DynamicVocabularyValues dynamicVocabularyValues;

	private RecognitionValues recognitionValues;
	private SessionValues sessionValues;
	private SynthesisValues synthesisValues;


	NinaSetting() {

	}

	public DynamicVocabularyValues getDynamicVocabularyValues() {
		return dynamicVocabularyValues;
	}

	public RecognitionValues getRecognitionValues() {
		if (recognitionValues == null) {
			recognitionValues = new RecognitionValues.RecognitionValuesBuilder().build();
		}
		return recognitionValues;
	}

	/**
	 * With no server configuration this returns null and caches nothing, so a later call builds
	 * the values once a configuration exists.
	 */
	public SessionValues getSessionValues() {
		NinaServerConfiguration ninaServerConfiguration = NinaMobileController.getInstance()
				.getNinaServerConfiguration();

		if (sessionValues == null && ninaServerConfiguration != null) {
			sessionValues = new SessionValuesBuilder().build(ninaServerConfiguration);
		}
		return sessionValues;
	}

	public SynthesisValues getSynthesisValues() {
		if (synthesisValues == null) {
			synthesisValues = new SynthesisValues.NinaSynthesisValuesBuilder().build();
		}
		return synthesisValues;
	}


	public void setDynamicVocabularyValues(DynamicVocabularyValues dynamicVocabularyValues) {
		this.dynamicVocabularyValues = dynamicVocabularyValues;
	}

	/**
	 * Passing null makes the next getRecognitionValues build defaults again; setSynthesisValues
	 * and setSessionValues behave the same way.
	 */
	public void setRecognitionValues(RecognitionValues recognitionValues) {
		this.recognitionValues = recognitionValues;
	}

	public void setSessionValues(SessionValues sessionValues) {
		this.sessionValues = sessionValues;
	}

	public void setSynthesisValues(SynthesisValues synthesisValues) {
		this.synthesisValues = synthesisValues;
	}
}
