package sk.tb.ib.tatraandroid.common

import sk.tb.mobapp.login.types.ClidProcessInfo

/**
 * The process of the type named, or null.
 */
fun List<ClidProcessInfo>.findClidProcess(processType: String?): ClidProcessInfo? = firstOrNull { it.processType == processType }
