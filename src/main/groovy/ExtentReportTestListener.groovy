/*
 * Katalon test listener that records the current test case's tags and builds an Extent report from
 * the run's report folder when a suite ends. Tags are parsed before each case into a map keyed by
 * test case id and read back after it. The map is emptied each time, so it holds only the case in
 * progress.
 */
import com.katalon.extent.ExtentReportExporter
import com.kms.katalon.core.annotation.AfterTestCase
import com.kms.katalon.core.annotation.AfterTestSuite
import com.kms.katalon.core.annotation.BeforeTestCase
import com.kms.katalon.core.annotation.BeforeTestSuite
import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.context.TestCaseContext
import com.kms.katalon.core.context.TestSuiteContext
import com.kms.katalon.core.logging.XMLParserException
import com.kms.katalon.core.testcase.TestCaseFactory
import javax.xml.stream.XMLStreamException

class ExtentReportTestListener {
	private Map<String, List<String>> testCaseTagsMap = [:]
	
	@BeforeTestCase
	def sampleBeforeTestCase(TestCaseContext testCaseContext) {
		// Clearing first means the after-case lookup can only find this case's tags.
		testCaseTagsMap.clear()
		
		def testCase = TestCaseFactory.findTestCase(testCaseContext.getTestCaseId())
		// A null or empty tag string gives an empty list; "smoke, login" becomes [smoke, login].
		def tagsString = testCase.getTag()
		
		// Convert tags to a list, trimming spaces if needed
		def tagsList = tagsString ? tagsString.split(',').collect{ it.trim() } : []
	
		// Store the tags for this test case in the map
		testCaseTagsMap[testCaseContext.getTestCaseId()] = tagsList
	
		return tagsList
	}
	
	@AfterTestCase
	def sampleAfterTestCase(TestCaseContext testCaseContext) {
		// Yields null if the before-hook stored nothing under this id.
		return testCaseTagsMap[testCaseContext.getTestCaseId()]
	}
	
	@BeforeTestSuite
	def beforeTestSuite(TestSuiteContext testSuiteContext) {
		println("Starting test suite: " + testSuiteContext.getTestSuiteId())
	}
	
	@AfterTestSuite
	def afterTestSuite(TestSuiteContext testSuiteContext) {
		println("Finished test suite: " + testSuiteContext.getTestSuiteId() + ". Generating Extent report...")
		// Each of the three caught failures is printed and swallowed, so the suite finishes
		// without a report rather than failing.
		try {
			ExtentReportExporter.export(RunConfiguration.getReportFolder())
			println("Finished generating Extent report.")
		} catch (IOException e) {
			println("Error generating Extent Report: " + e.getMessage())
			e.printStackTrace()
		} catch (XMLParserException e) {
			println("Error generating Extent Report: " + e.getMessage())
			e.printStackTrace()
		} catch (XMLStreamException e) {
			println("Error generating Extent Report: " + e.getMessage())
			e.printStackTrace()
		}
	}
}
