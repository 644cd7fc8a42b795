/*
 * Concrete syntactic sequencer that inherits every alias, hook and dispatch unchanged.
 */
package org.ellalix.core.dsl.serializer;

@SuppressWarnings("all")
public class FrancaIDLSyntacticSequencer extends AbstractFrancaIDLSyntacticSequencer {

}
