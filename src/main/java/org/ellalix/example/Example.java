/*
 * Standalone entry point for printing files. Both language setups must run before the loop, so
 * that one shared resource set can pick each file's parser from its extension. Output is grouped
 * under a header line per file.
 */
package org.ellalix.example;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource.Diagnostic;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.ellalix.core.dsl.FrancaIDLStandaloneSetup;
import org.ellalix.deploymodel.dsl.FDeployStandaloneSetup;

/**
 * Loads each file named on the command line, FrancaIDL (.fidl) or FDeploy (.fdepl) by its
 * extension, and prints its syntax errors or the model written back by the serializer.
 */
public class Example {

	public static void main(String[] args) throws IOException {
		// This setup runs only for its EMF registration, so .fdepl URIs get FDeploy resources. Its
		// injector is discarded, and the FrancaIDL injector supplies the resource set.
		new FDeployStandaloneSetup().createInjectorAndDoEMFRegistration();
		XtextResourceSet resourceSet = new FrancaIDLStandaloneSetup().createInjectorAndDoEMFRegistration()
				.getInstance(XtextResourceSet.class);
		for (String file : args) {
			// Passing true loads the file on first request. The cast relies on both registered
			// factories creating Xtext resources.
			XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(file), true);
			System.out.println("== " + file);
			for (Diagnostic error : resource.getErrors())
				System.out.println(file + ":" + error.getLine() + ": " + error.getMessage());
			// Only an error-free resource is serialized, and only the first root of its contents
			// is written.
			if (resource.getErrors().isEmpty())
				System.out.println(resource.getSerializer().serialize(resource.getContents().get(0)));
		}
	}
}
