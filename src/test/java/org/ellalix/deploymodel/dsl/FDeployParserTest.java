/*
 * Checks the FDeploy parser on in-memory text. One test parses two interface deployments with
 * comments mixed in and reads back each property's typed value. The other gives a property with no
 * equals sign and expects the error on the right line. Each load builds a fresh injector and
 * resource set.
 */
package org.ellalix.deploymodel.dsl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.ellalix.deploymodel.dsl.fDeploy.FDBoolean;
import org.ellalix.deploymodel.dsl.fDeploy.FDInteger;
import org.ellalix.deploymodel.dsl.fDeploy.FDInterface;
import org.ellalix.deploymodel.dsl.fDeploy.FDModel;
import org.ellalix.deploymodel.dsl.fDeploy.FDProperty;
import org.ellalix.deploymodel.dsl.fDeploy.FDString;
import org.ellalix.deploymodel.dsl.parser.antlr.FDeployParser;
import org.junit.jupiter.api.Test;

class FDeployParserTest {

	/**
	 * The test.fdepl URI only selects the FDeploy resource factory, and the bytes come from the
	 * string. Errors are left on the resource for the caller to check.
	 */
	private XtextResource load(String text) throws IOException {
		XtextResourceSet resourceSet = new FDeployStandaloneSetup().createInjectorAndDoEMFRegistration()
				.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.fdepl"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	@Test
	void parsesInterfacesAndPropertiesSkippingComments() throws IOException {
		// Comments appear as a header line, inside a brace block and after a value. The empty
		// error list checked next shows they were all skipped.
		XtextResource resource = load("// two deployments\n"
				+ "interface demo.Calculator { /* ms */ timeout = 30 label = \"calc\" }\n"
				+ "interface demo.Logger {\n\tsecure = true // always\n}\n");
		assertEquals(List.of(), resource.getErrors());
		// Confirms the resource was parsed by the generated ANTLR-based FDeploy parser.
		assertInstanceOf(FDeployParser.class, resource.getParser());
		List<FDInterface> deployments = ((FDModel) resource.getContents().get(0)).getDeployments();
		assertEquals(List.of("demo.Calculator", "demo.Logger"), deployments.stream().map(FDInterface::getTarget).toList());
		List<FDProperty> calculator = deployments.get(0).getProperties();
		FDProperty secure = deployments.get(1).getProperties().get(0);
		assertEquals("timeout", calculator.get(0).getName());
		// Integer, string and boolean values come back as separate value types, so each is cast
		// before it is read. The string is read without its quotes.
		assertEquals(30, ((FDInteger) calculator.get(0).getValue()).getValue());
		assertEquals("calc", ((FDString) calculator.get(1).getValue()).getValue());
		assertEquals("secure", secure.getName());
		assertTrue(((FDBoolean) secure.getValue()).isValue());
	}

	@Test
	void reportsSyntaxErrorWithItsLine() throws IOException {
		XtextResource resource = load("interface demo.Calculator {\n\ttimeout 30\n}\n");
		assertFalse(resource.getErrors().isEmpty());
		assertEquals(2, resource.getErrors().get(0).getLine());
	}
}
