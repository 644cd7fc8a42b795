/*
 * Decides, while serializing Franca IDL models with Xtext, how to write tokens that the semantic
 * model alone cannot settle. init builds one alias for each ambiguous spot in the grammar from the
 * injected grammar access. emitUnassignedTokens compares each ambiguous syntax on a transition
 * against those aliases and routes it to a matching emit_ hook, and each hook hands the
 * original-text nodes to the base class's acceptNodes. getUnassignedRuleCallToken supplies text
 * for rule calls not bound to a feature. init must run before any emit call, since the aliases it
 * builds are the keys the dispatch compares against.
 */
package org.ellalix.core.dsl.serializer;

import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.GroupAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;
import org.ellalix.core.dsl.services.FrancaIDLGrammarAccess;

/**
 * Abstract so that a subclass can override single emit_ hooks or token methods while the dispatch
 * logic stays here.
 */
@SuppressWarnings("all")
public abstract class AbstractFrancaIDLSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set by init from the injected IGrammarAccess; every alias and the rule check in
	 * getUnassignedRuleCallToken read grammar elements through it, so it stays null until init has
	 * run.
	 */
	protected FrancaIDLGrammarAccess grammarAccess;
	/**
	 * A _q suffix marks an alias built with many false and optional true, so its span appears zero
	 * or one time; each alias is matched by equals in emitUnassignedTokens.
	 */
	protected AbstractElementAlias match_FBroadcast___OutKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q;
	protected AbstractElementAlias match_FContract_SemicolonKeyword_3_2_1_q;
	protected AbstractElementAlias match_FContract___VarsKeyword_3_0_LeftCurlyBracketKeyword_3_1_RightCurlyBracketKeyword_3_3__q;
	protected AbstractElementAlias match_FEnumerationTypeBody_CommaKeyword_3_1_0_q;
	protected AbstractElementAlias match_FEnumerationType_CommaKeyword_7_1_0_q;
	protected AbstractElementAlias match_FIntegerInterval___LeftParenthesisKeyword_2_0_MinIntKeyword_2_1_1_CommaKeyword_2_2_MaxIntKeyword_2_3_1_RightParenthesisKeyword_2_4__q;
	protected AbstractElementAlias match_FMethod___InKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q;
	protected AbstractElementAlias match_FMethod___OutKeyword_8_0_LeftCurlyBracketKeyword_8_1_RightCurlyBracketKeyword_8_3__q;
	/**
	 * The '(' keyword repeated zero or more times, built with many and optional both true.
	 */
	protected AbstractElementAlias match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_a;
	/**
	 * The same '(' keyword one or more times, built with many true and optional false; only these
	 * flags separate it from the _a alias, so the two reach different hooks.
	 */
	protected AbstractElementAlias match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_p;
	
	/**
	 * Guice calls this injected method after construction, so the aliases are built once per
	 * sequencer instance.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		// The cast throws ClassCastException if the injected grammar access is not a
		// FrancaIDLGrammarAccess; it has to come first because every alias below reads elements
		// through it.
		grammarAccess = (FrancaIDLGrammarAccess) access;
		// A GroupAlias with many false and optional true wraps three plain single-token aliases,
		// so 'out' '{' '}' is handled as one unit that is present or absent as a whole.
		match_FBroadcast___OutKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getFBroadcastAccess().getOutKeyword_7_0()), new TokenAlias(false, false, grammarAccess.getFBroadcastAccess().getLeftCurlyBracketKeyword_7_1()), new TokenAlias(false, false, grammarAccess.getFBroadcastAccess().getRightCurlyBracketKeyword_7_3()));
		// A lone TokenAlias with optional true: the ';' appears once or not at all.
		match_FContract_SemicolonKeyword_3_2_1_q = new TokenAlias(false, true, grammarAccess.getFContractAccess().getSemicolonKeyword_3_2_1());
		match_FContract___VarsKeyword_3_0_LeftCurlyBracketKeyword_3_1_RightCurlyBracketKeyword_3_3__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getFContractAccess().getVarsKeyword_3_0()), new TokenAlias(false, false, grammarAccess.getFContractAccess().getLeftCurlyBracketKeyword_3_1()), new TokenAlias(false, false, grammarAccess.getFContractAccess().getRightCurlyBracketKeyword_3_3()));
		match_FEnumerationTypeBody_CommaKeyword_3_1_0_q = new TokenAlias(false, true, grammarAccess.getFEnumerationTypeBodyAccess().getCommaKeyword_3_1_0());
		match_FEnumerationType_CommaKeyword_7_1_0_q = new TokenAlias(false, true, grammarAccess.getFEnumerationTypeAccess().getCommaKeyword_7_1_0());
		// Five tokens grouped the same way, so '(' 'minInt' ',' 'maxInt' ')' form one optional
		// unit.
		match_FIntegerInterval___LeftParenthesisKeyword_2_0_MinIntKeyword_2_1_1_CommaKeyword_2_2_MaxIntKeyword_2_3_1_RightParenthesisKeyword_2_4__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getFIntegerIntervalAccess().getLeftParenthesisKeyword_2_0()), new TokenAlias(false, false, grammarAccess.getFIntegerIntervalAccess().getMinIntKeyword_2_1_1()), new TokenAlias(false, false, grammarAccess.getFIntegerIntervalAccess().getCommaKeyword_2_2()), new TokenAlias(false, false, grammarAccess.getFIntegerIntervalAccess().getMaxIntKeyword_2_3_1()), new TokenAlias(false, false, grammarAccess.getFIntegerIntervalAccess().getRightParenthesisKeyword_2_4()));
		match_FMethod___InKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getFMethodAccess().getInKeyword_7_0()), new TokenAlias(false, false, grammarAccess.getFMethodAccess().getLeftCurlyBracketKeyword_7_1()), new TokenAlias(false, false, grammarAccess.getFMethodAccess().getRightCurlyBracketKeyword_7_3()));
		match_FMethod___OutKeyword_8_0_LeftCurlyBracketKeyword_8_1_RightCurlyBracketKeyword_8_3__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getFMethodAccess().getOutKeyword_8_0()), new TokenAlias(false, false, grammarAccess.getFMethodAccess().getLeftCurlyBracketKeyword_8_1()), new TokenAlias(false, false, grammarAccess.getFMethodAccess().getRightCurlyBracketKeyword_8_3()));
		// Both this alias and the next wrap the same '(' keyword and differ only in their many and
		// optional flags.
		match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_a = new TokenAlias(true, true, grammarAccess.getSimplePrimaryExpressionAccess().getLeftParenthesisKeyword_4_0());
		match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_p = new TokenAlias(true, false, grammarAccess.getSimplePrimaryExpressionAccess().getLeftParenthesisKeyword_4_0());
	}
	
	/**
	 * The serializer calls this for rule calls that carry no model value to print; node is the
	 * matching node from the original text and can be null, as the check below allows.
	 */
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// ErrorReferenceTerminal is the only unassigned rule call given a token. Every other rule call
		// serializes to an empty string.
		if (ruleCall.getRule() == grammarAccess.getErrorReferenceTerminalRule())
			return getErrorReferenceTerminalToken(semanticObject, ruleCall, node);
		return "";
	}
	
	
	/**
	 * ErrorReferenceTerminal returns ecore::EString:
	 * 	'errorval'
	 *;
	 */
	protected String getErrorReferenceTerminalToken(EObject semanticObject, RuleCall ruleCall, INode node) {	
		// When a node exists, its text is reused so the output keeps what the source had; with no
		// node, the keyword from the rule is written instead.
		if (node != null)
			return getTokenText(node);
		return "errorval";
	}
	
	
	/**
	 * Runs for each transition between serialized elements and writes only tokens that lie on
	 * ambiguous paths and are bound to no model feature.
	 */
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// With no ambiguous syntax there is nothing to choose, so collecting nodes is skipped.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// Gathers the original-text nodes between the two elements once, so that each alias below
		// can take its own subset from the same list.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		// A transition can carry several ambiguous spans; each is handled in turn with the nodes
		// that getNodesFor assigns to it.
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// A chain of equals checks against the aliases from init; an alias not listed here
			// falls through to the final else, which calls acceptNodes directly, the same call
			// every hook makes.
			if(match_FBroadcast___OutKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q.equals(syntax))
				emit_FBroadcast___OutKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FContract_SemicolonKeyword_3_2_1_q.equals(syntax))
				emit_FContract_SemicolonKeyword_3_2_1_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FContract___VarsKeyword_3_0_LeftCurlyBracketKeyword_3_1_RightCurlyBracketKeyword_3_3__q.equals(syntax))
				emit_FContract___VarsKeyword_3_0_LeftCurlyBracketKeyword_3_1_RightCurlyBracketKeyword_3_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FEnumerationTypeBody_CommaKeyword_3_1_0_q.equals(syntax))
				emit_FEnumerationTypeBody_CommaKeyword_3_1_0_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FEnumerationType_CommaKeyword_7_1_0_q.equals(syntax))
				emit_FEnumerationType_CommaKeyword_7_1_0_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FIntegerInterval___LeftParenthesisKeyword_2_0_MinIntKeyword_2_1_1_CommaKeyword_2_2_MaxIntKeyword_2_3_1_RightParenthesisKeyword_2_4__q.equals(syntax))
				emit_FIntegerInterval___LeftParenthesisKeyword_2_0_MinIntKeyword_2_1_1_CommaKeyword_2_2_MaxIntKeyword_2_3_1_RightParenthesisKeyword_2_4__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FMethod___InKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q.equals(syntax))
				emit_FMethod___InKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_FMethod___OutKeyword_8_0_LeftCurlyBracketKeyword_8_1_RightCurlyBracketKeyword_8_3__q.equals(syntax))
				emit_FMethod___OutKeyword_8_0_LeftCurlyBracketKeyword_8_1_RightCurlyBracketKeyword_8_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_a.equals(syntax))
				emit_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_a(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_p.equals(syntax))
				emit_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_p(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Ambiguous syntax:
	 * 	(
	 *     'out' 
	 *     '{' 
	 *     '}'
	 * )?
	 */
	protected void emit_FBroadcast___OutKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Hook for a broadcast's optional 'out' '{' '}' group; it only passes the nodes on, so a
		// subclass that overrides it can change how that group is written.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	';'?
	 */
	protected void emit_FContract_SemicolonKeyword_3_2_1_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Passes the nodes through unchanged, so acceptNodes decides whether the optional ';' is
		// printed.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	(
	 *     'vars' 
	 *     '{' 
	 *     '}'
	 * )?
	 */
	protected void emit_FContract___VarsKeyword_3_0_LeftCurlyBracketKeyword_3_1_RightCurlyBracketKeyword_3_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same pass-through for a contract's optional 'vars' '{' '}' group.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	','?
	 */
	protected void emit_FEnumerationTypeBody_CommaKeyword_3_1_0_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Pass-through for the optional ',' in an enumeration type body.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	','?
	 */
	protected void emit_FEnumerationType_CommaKeyword_7_1_0_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Pass-through for the optional ',' in an enumeration type, kept separate from the body's
		// comma.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	(
	 *     '(' 
	 *     'minInt' 
	 *     ',' 
	 *     'maxInt' 
	 *     ')'
	 * )?
	 */
	protected void emit_FIntegerInterval___LeftParenthesisKeyword_2_0_MinIntKeyword_2_1_1_CommaKeyword_2_2_MaxIntKeyword_2_3_1_RightParenthesisKeyword_2_4__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same pass-through for the optional '(minInt, maxInt)' group. Nodes from the original
		// text decide whether the five tokens appear.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	(
	 *     'in' 
	 *     '{' 
	 *     '}'
	 * )?
	 */
	protected void emit_FMethod___InKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Pass-through for a method's optional 'in' '{' '}' group.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	(
	 *     'out' 
	 *     '{' 
	 *     '}'
	 * )?
	 */
	protected void emit_FMethod___OutKeyword_8_0_LeftCurlyBracketKeyword_8_1_RightCurlyBracketKeyword_8_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Pass-through for a method's optional 'out' '{' '}' group, a separate hook from the
		// broadcast one.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	'('*
	 */
	protected void emit_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_a(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Because many is set, the nodes can hold several '(' tokens, and all of them are handed
		// on in one call.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 * 	'('+
	 */
	protected void emit_SimplePrimaryExpression_LeftParenthesisKeyword_4_0_p(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Pass-through for the one-or-more '(' case.
		acceptNodes(transition, nodes);
	}
	
}
