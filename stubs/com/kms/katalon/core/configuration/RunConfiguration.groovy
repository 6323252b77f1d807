/*
 * Stand-in for the Katalon Studio host's run settings: the host sets the folder of the current
 * run's reports and the project folder where the test case files lie.
 */
package com.kms.katalon.core.configuration

class RunConfiguration {
	static String reportFolder
	static String projectDir
}
