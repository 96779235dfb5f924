/*
 * Builds a new screen of the same kind for forms and info screens, copying id, title, analytics ID
 * and help topic; document, payment method and list screens yield null.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.mobapp.types.forms.actions.SetFormControls
import sk.tb.mobapp.types.forms.screens.DocumentView
import sk.tb.mobapp.types.forms.screens.Form
import sk.tb.mobapp.types.forms.screens.InfoScreen
import sk.tb.mobapp.types.forms.screens.ListScreen
import sk.tb.mobapp.types.forms.screens.PaymentMethodScreen
import sk.tb.mobapp.types.forms.screens.Screen
import sk.tb.mobapp.types.forms.screens.ScreenVisitor

class ScreenCopyVisitor(private val controls: SetFormControls) : ScreenVisitor<Screen, Any?> {
	override fun visit(screen: Form, data: Any?): Screen {
		return Form(screen.id).apply {
			title = screen.title
			analyticsId = screen.analyticsId
			helpTopic = screen.helpTopic
			// The form's controls are not taken from the visited screen but replaced with those
			// from the SetFormControls given at construction.
			this.controls = this@ScreenCopyVisitor.controls.controls
		}
	}

	override fun visit(screen: DocumentView, data: Any?): Screen? {
		return null
	}

	override fun visit(screen: PaymentMethodScreen?, data: Any?): Screen? {
		return null
	}

	override fun visit(screen: InfoScreen, data: Any?): Screen {
		return InfoScreen(screen.id).also {
			it.title = screen.title
			it.analyticsId = screen.analyticsId
			it.helpTopic = screen.helpTopic
			// Info screens also keep their back action, buttons and icon reference.
			it.backAction = screen.backAction
			it.buttons = screen.buttons
			it.iconRef = screen.iconRef
		}
	}

	override fun visit(screen: ListScreen, data: Any?): Screen? {
		return null
	}
}
