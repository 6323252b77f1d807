/*
 * Stand-in for the Katalon Studio host's context of the test suite in progress.
 */
package com.kms.katalon.core.context

class TestSuiteContext {
	String testSuiteId
}
