/*
 * Tests the listener against the stub host. Each test points the static RunConfiguration folders
 * at a temporary folder and writes the .tc or JUnit_Report.xml files the stubs read. It then calls
 * a hook and checks what comes back, what it prints or the HTML file it leaves.
 */
import com.kms.katalon.core.configuration.RunConfiguration
import com.kms.katalon.core.context.TestCaseContext
import com.kms.katalon.core.context.TestSuiteContext
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

import static org.junit.jupiter.api.Assertions.*

class ExtentReportTestListenerTest {
	// JUnit gives each test a fresh folder, so files from one test stay out of the others.
	@TempDir
	File folder

	def listener = new ExtentReportTestListener()

	def printed(Closure run) {
		def out = new ByteArrayOutputStream()
		def saved = System.out
		System.out = new PrintStream(out, true)
		try {
			run()
		} finally {
			System.out = saved
		}
		return out.toString()
	}

	@Test
	void tagsOfTheCaseInProgress() {
		RunConfiguration.projectDir = folder.path
		new File(folder, 'Test Cases').mkdirs()
		new File(folder, 'Test Cases/Login.tc').text = '<TestCaseEntity><tag>smoke, login</tag></TestCaseEntity>'
		// An empty tag element must give an empty list, not a list holding one blank tag.
		new File(folder, 'Test Cases/Logout.tc').text = '<TestCaseEntity><tag></tag></TestCaseEntity>'
		def login = new TestCaseContext(testCaseId: 'Test Cases/Login')
		def logout = new TestCaseContext(testCaseId: 'Test Cases/Logout')

		assertEquals(['smoke', 'login'], listener.sampleBeforeTestCase(login))
		assertEquals(['smoke', 'login'], listener.sampleAfterTestCase(login))
		assertEquals([], listener.sampleBeforeTestCase(logout))
		assertEquals([], listener.sampleAfterTestCase(logout))
		// Login's tags are expected back only while login is the case in progress.
		assertNull(listener.sampleAfterTestCase(login))
	}

	@Test
	void suiteStartIsPrinted() {
		def out = printed { listener.beforeTestSuite(new TestSuiteContext(testSuiteId: 'Test Suites/Smoke')) }
		assertEquals('Starting test suite: Test Suites/Smoke', out.trim())
	}

	@Test
	void suiteEndWritesTheReport() {
		RunConfiguration.reportFolder = folder.path
		// The stub exporter reads this file and writes ExtentReport.html beside it.
		new File(folder, 'JUnit_Report.xml').text = '''<testsuites><testsuite name="Smoke">
			<testcase name="Login"/>
			<testcase name="Logout"><failure message="button missing"/></testcase>
			<testcase name="Search"><skipped/></testcase>
		</testsuite></testsuites>'''

		def out = printed { listener.afterTestSuite(new TestSuiteContext(testSuiteId: 'Smoke')) }

		assertTrue(out.contains('Finished generating Extent report.'))
		def html = new File(folder, 'ExtentReport.html').text
		// Each string is also the assertion message, so a failure names the missing text.
		['Login', 'Logout', 'button missing', 'Search'].each { assertTrue(html.contains(it), it) }
	}

	@Test
	void suiteEndWithoutAUsableResultFileWritesNoReport() {
		def missing = new File(folder, 'missing')
		def malformed = new File(folder, 'malformed')
		def foreign = new File(folder, 'foreign')
		// The three folders hit the exporter's three failures: no file, truncated XML, and XML
		// without a testsuite element.
		[missing, malformed, foreign]*.mkdirs()
		new File(malformed, 'JUnit_Report.xml').text = '<testsuites><testsuite name="Smoke">'
		new File(foreign, 'JUnit_Report.xml').text = '<results/>'
		[missing, malformed, foreign].each { reportFolder ->
			RunConfiguration.reportFolder = reportFolder.path
			def out = printed { listener.afterTestSuite(new TestSuiteContext(testSuiteId: 'Smoke')) }
			assertTrue(out.contains('Error generating Extent Report: '), reportFolder.name)
			assertFalse(new File(reportFolder, 'ExtentReport.html').exists(), reportFolder.name)
		}
	}
}
