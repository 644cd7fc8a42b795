/*
 * Connects Xtext's ANTLR parsing base to the deployment-model grammar. The base class calls back
 * here to hide whitespace and comment tokens, to build the internal parser, and to pick FDModel as
 * the default start rule.
 */
package org.ellalix.deploymodel.dsl.parser.antlr;

import com.google.inject.Inject;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.ellalix.deploymodel.dsl.parser.antlr.internal.InternalFDeployParser;
import org.ellalix.deploymodel.dsl.services.FDeployGrammarAccess;

public class FDeployParser extends AbstractAntlrParser {

	@Inject
	private FDeployGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Hidden tokens stay in the stream but grammar rules skip them, so whitespace and comments
		// may appear between any tokens.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalFDeployParser createParser(XtextTokenStream stream) {
		// Grammar access must already be set, by injection or the setter, because the internal
		// parser receives it here.
		return new InternalFDeployParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "FDModel";
	}

	public FDeployGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(FDeployGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
	
}
