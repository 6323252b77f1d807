/*
 * Stand-in for the Katalon Studio host's context of the test case in progress.
 */
package com.kms.katalon.core.context

class TestCaseContext {
	String testCaseId
}
