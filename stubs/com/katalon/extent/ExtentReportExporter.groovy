/*
 * Small working replacement for the Extent report plug-in that the listener calls: reads the run's
 * JUnit-style JUnit_Report.xml with StAX and hands the results on to ExtentReports, which writes
 * ExtentReport.html into the same folder.
 */
package com.katalon.extent

import com.aventstack.extentreports.ExtentReports
import com.aventstack.extentreports.Status
import com.aventstack.extentreports.reporter.ExtentSparkReporter
import com.kms.katalon.core.logging.XMLParserException
import javax.xml.stream.XMLInputFactory
import javax.xml.stream.XMLStreamConstants
import javax.xml.stream.XMLStreamException

class ExtentReportExporter {
	static void export(String reportFolder) throws IOException, XMLStreamException, XMLParserException {
		def resultFile = new File(reportFolder, 'JUnit_Report.xml')
		def testCases = []
		def suiteFound = false
		// The whole file is read before anything is written, so a bad file leaves no report.
		resultFile.withInputStream { input ->
			def reader = XMLInputFactory.newInstance().createXMLStreamReader(input)
			while (reader.hasNext()) {
				if (reader.next() != XMLStreamConstants.START_ELEMENT) {
					continue
				}
				switch (reader.getLocalName()) {
					case 'testsuite':
						suiteFound = true
						break
					case 'testcase':
						testCases << [name: reader.getAttributeValue(null, 'name'), status: Status.PASS]
						break
					case 'failure':
					case 'error':
						testCases.last().status = Status.FAIL
						testCases.last().message = reader.getAttributeValue(null, 'message')
						break
					case 'skipped':
						testCases.last().status = Status.SKIP
						break
				}
			}
			reader.close()
		}
		if (!suiteFound) {
			throw new XMLParserException('No <testsuite> in ' + resultFile)
		}
		def extent = new ExtentReports()
		extent.attachReporter(new ExtentSparkReporter(new File(reportFolder, 'ExtentReport.html')))
		testCases.each { testCase ->
			extent.createTest(testCase.name).log(testCase.status, testCase.message ?: testCase.status.toString())
		}
		extent.flush()
	}
}
