package research.ch.cern.unicos.parametershandling;

/**
 * Stand-in for the host framework's TiaPLC declaration of an application file (element TiaPLC under PLCDeclarations).
 */
public class TiaPLC {
}
