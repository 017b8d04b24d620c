package research.ch.cern.unicos.userreport;

/**
 * Stand-in for the host framework's user report window: each line is printed on standard output behind the
 * frame title.
 */
public final class UserReportGenerator {
  /** The user report */
  private static final UserReportGenerator INSTANCE = new UserReportGenerator();
  /** The title of the report's frame */
  private String frameTitle = "User report";

  private UserReportGenerator() {
  }

  /**
   * @return the user report
   */
  public static UserReportGenerator getInstance() {
    return INSTANCE;
  }

  /**
   * @param title the title of the report's frame
   */
  public void setFrameTitle(final String title) {
    this.frameTitle = title;
  }

  /**
   * Reports a line to the user.
   *
   * @param line the line
   */
  public void addLine(final String line) {
    System.out.println(this.frameTitle + ": " + line);
  }
}
