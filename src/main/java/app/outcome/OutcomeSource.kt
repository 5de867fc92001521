/*
 * Pairs mutable direct and indirect outcome bodies, either of which may be null; toString prints
 * both under an OSOutcomeSource label.
 */
package app.outcome

class OutcomeSource(
    var directBody: OutcomeSourceBody?,
    var indirectBody: OutcomeSourceBody?
) {
    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
