/*
 * Concrete semantic sequencer that adds nothing to its base class.
 */
package org.ellalix.core.dsl.serializer;

@SuppressWarnings("all")
public class FrancaIDLSemanticSequencer extends AbstractFrancaIDLSemanticSequencer {

}
