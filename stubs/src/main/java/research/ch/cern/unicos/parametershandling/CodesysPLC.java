package research.ch.cern.unicos.parametershandling;

/**
 * Stand-in for the host framework's CodesysPLC declaration of an application file (element CodesysPLC under PLCDeclarations).
 */
public class CodesysPLC {
}
