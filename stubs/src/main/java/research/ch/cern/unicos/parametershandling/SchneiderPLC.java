package research.ch.cern.unicos.parametershandling;

/**
 * Stand-in for the host framework's SchneiderPLC declaration of an application file (element SchneiderPLC under PLCDeclarations).
 */
public class SchneiderPLC {
}
