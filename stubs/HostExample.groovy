/*
 * Example that plays the Katalon Studio host's part: points the run settings at a project folder
 * (which holds the <id>.tc test case files) and a report folder (which holds the run's
 * JUnit_Report.xml), then calls the listener's hooks, found by their annotations, the way the
 * host runs a suite. Arguments: project folder, report folder, suite id, test case ids.
 */
import com.kms.katalon.core.annotation.AfterTestCase
import com.kms.katalon.core.annotation.AfterTestSuite
import com.kms.katalon.core.annotation.BeforeTestCase
import com.kms.katalon.core.annotation.BeforeTestSuite
import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.context.TestCaseContext
import com.kms.katalon.core.context.TestSuiteContext

RunConfiguration.projectDir = args[0]
RunConfiguration.reportFolder = args[1]
def listener = new ExtentReportTestListener()
def hook = { annotation -> ExtentReportTestListener.declaredMethods.find { it.isAnnotationPresent(annotation) } }
def suite = new TestSuiteContext(testSuiteId: args[2])
hook(BeforeTestSuite).invoke(listener, suite)
args.drop(3).each { id ->
	def testCase = new TestCaseContext(testCaseId: id)
	hook(BeforeTestCase).invoke(listener, testCase)
	println(id + ' tags: ' + hook(AfterTestCase).invoke(listener, testCase))
}
hook(AfterTestSuite).invoke(listener, suite)
