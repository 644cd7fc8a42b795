/*
 * Tests round trips of the FrancaIDL language through the Xtext serializer. One test builds a
 * model with the generated factory, serializes it, reparses the text and requires structural
 * equality. The other loads source text, renames one element and saves it, expecting the original
 * layout, commas and optional forms to come back unchanged. A shared injector supplies both the
 * serializer and fresh resource sets.
 */
package org.ellalix.core.dsl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.ellalix.core.dsl.francaIDL.*;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;

class FrancaIDLSerializerTest {

	/**
	 * JUnit Jupiter creates a new test instance per test method by default, so each test gets its
	 * own injector.
	 */
	private final Injector injector = new FrancaIDLStandaloneSetup().createInjectorAndDoEMFRegistration();
	private final FrancaIDLFactory factory = FrancaIDLFactory.eINSTANCE;

	/**
	 * Parses text in a new resource set under the name test.fidl, whose extension selects the
	 * FrancaIDL resource. Asserting an empty error list makes any syntax error fail the calling
	 * test before its own checks.
	 */
	private XtextResource load(String text) throws IOException {
		XtextResource resource = (XtextResource) injector.getInstance(XtextResourceSet.class)
				.createResource(URI.createURI("test.fidl"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		assertEquals(List.of(), resource.getErrors());
		return resource;
	}

	@Test
	void serializesModelBuiltInCode() throws IOException {
		FModel model = factory.createFModel();
		model.setName("demo");
		FInterface calculator = factory.createFInterface();
		calculator.setName("Calculator");
		model.getInterfaces().add(calculator);
		FMethod reset = factory.createFMethod();
		reset.setName("reset");
		calculator.getMethods().add(reset);
		FBroadcast changed = factory.createFBroadcast();
		changed.setName("changed");
		calculator.getBroadcasts().add(changed);
		FEnumerationType mode = factory.createFEnumerationType();
		mode.setName("Mode");
		for (String name : List.of("Fast", "Slow")) {
			FEnumerator enumerator = factory.createFEnumerator();
			enumerator.setName(name);
			mode.getEnumerators().add(enumerator);
		}
		calculator.getTypes().add(mode);
		// failed = !(errorval == 0): the operand needs parentheses that the model does not hold.
		FBinaryOperation comparison = factory.createFBinaryOperation();
		comparison.setLeft(factory.createFCurrentError());
		comparison.setOp("==");
		// The constant's value is never set, and it is written as 0 in the expected text.
		comparison.setRight(factory.createFIntegerConstant());
		FUnaryOperation not = factory.createFUnaryOperation();
		not.setOp("!");
		not.setOperand(comparison);
		FDeclaration failed = factory.createFDeclaration();
		// The type is a reference naming a predefined type rather than a declared one.
		failed.setType(factory.createFTypeRef());
		failed.getType().setPredefined("Boolean");
		failed.setName("failed");
		failed.setRhs(not);
		calculator.setContract(factory.createFContract());
		calculator.getContract().getVariables().add(failed);

		// The objects were built in code, with no parsed text behind them. The expected string
		// shows the tokens joined by single spaces, with no commas between enumerators.
		String text = injector.getInstance(ISerializer.class).serialize(model);

		assertEquals("package demo interface Calculator { method reset { } broadcast changed { } "
				+ "enumeration Mode { Fast Slow } contract { vars { Boolean failed = ! ( errorval == 0 ) } } }", text);
		// Reparsing and comparing with EcoreUtil.equals shows that nothing was lost. The
		// parentheses added around the comparison parse back into the same nesting.
		assertTrue(EcoreUtil.equals(model, load(text).getContents().get(0)));
	}

	@Test
	void writesBackOptionalKeywordsAsTheSourceHadThem() throws IOException {
		// The source mixes optional forms: an empty in block with a space and an out block without
		// one, enumerators with and without a comma, declarations with and without a semicolon,
		// and doubled parentheses.
		String source = "package demo\n"
				+ "interface Calculator {\n"
				+ "\tmethod add { in { } out {} error { Busy, Down } }\n"
				+ "\tbroadcast changed { out { } }\n"
				+ "\tenumeration Mode { Fast, Slow Eco }\n"
				+ "\tcontract {\n"
				+ "\t\tvars {\n"
				+ "\t\t\tInteger(minInt, maxInt) calls;\n"
				+ "\t\t\tInteger(0, maxInt) level\n"
				+ "\t\t\tBoolean failed = ((errorval)) == (1);\n"
				+ "\t\t}\n"
				+ "\t}\n"
				+ "}\n"
				+ "interface Empty { contract { vars { } } }\n";
		XtextResource resource = load(source);
		((FModel) resource.getContents().get(0)).getInterfaces().get(0).setName("Calc");

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The assertion requires the save to keep every character of the parsed text except the
		// renamed name.
		resource.save(out, null);

		// Calculator occurs once in the source, so this replacement yields exactly the expected
		// saved text.
		assertEquals(source.replace("Calculator", "Calc"), out.toString(StandardCharsets.UTF_8));
	}
}
