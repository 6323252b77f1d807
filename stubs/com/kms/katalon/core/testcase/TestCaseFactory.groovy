/*
 * Stand-in for the Katalon Studio host's test case lookup: reads the test case's own file,
 * <id>.tc under the project folder, a small XML file whose <tag> element holds its tags.
 */
package com.kms.katalon.core.testcase

import com.kms.katalon.core.configuration.RunConfiguration
import javax.xml.parsers.DocumentBuilderFactory

class TestCaseFactory {
	static TestCase findTestCase(String id) {
		// A missing file fails with a FileNotFoundException whose message names its path.
		def file = new File(RunConfiguration.getProjectDir(), id + '.tc')
		def document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
		return new TestCase(tag: document.getElementsByTagName('tag').item(0)?.getTextContent())
	}
}
