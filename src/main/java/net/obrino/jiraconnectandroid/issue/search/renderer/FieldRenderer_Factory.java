/*
 * Assembles a FieldRenderer from twelve renderers, one for each field kind named by its type,
 * ranging from UserFieldRenderer to OptionFieldRenderer. The factory keeps one Provider per
 * renderer. On each get() it asks every provider for a value and passes the results by position to
 * the FieldRenderer constructor. create() stores the providers, provideInstance() does the
 * fetching, and newFieldRenderer() accepts renderers the caller already has. The field list, the
 * constructor, provideInstance, create and newFieldRenderer all list the twelve types in the same
 * order, and any change to the FieldRenderer constructor has to be carried through each of them in
 * step.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldRenderer_Factory implements Factory<FieldRenderer> {
  /**
   * There is one Provider per renderer type, kept for the factory's lifetime and asked again each
   * time get() runs, so this class caches none of the twelve values.
   */
  private final Provider<UserFieldRenderer> userFieldRendererProvider;

  private final Provider<DateTimeFieldRenderer> dateTimeFieldRendererProvider;

  private final Provider<IssueTypeRenderer> issueTypeRendererProvider;

  private final Provider<ResolutionFieldRenderer> resolutionFieldRendererProvider;

  private final Provider<ProjectFieldRenderer> projectFieldRendererProvider;

  private final Provider<PriorityFieldRenderer> priorityFieldRendererProvider;

  private final Provider<StringFieldRenderer> stringFieldRendererProvider;

  private final Provider<VersionFieldRenderer> versionFieldRendererProvider;

  private final Provider<ComponentFieldRenderer> componentFieldRendererProvider;

  private final Provider<StatusFieldRenderer> statusFieldRendererProvider;

  private final Provider<OptionWithChildFieldRenderer> optionWithChildFieldRendererProvider;

  private final Provider<OptionFieldRenderer> optionFieldRendererProvider;

  public FieldRenderer_Factory(Provider<UserFieldRenderer> userFieldRendererProvider,
      Provider<DateTimeFieldRenderer> dateTimeFieldRendererProvider,
      Provider<IssueTypeRenderer> issueTypeRendererProvider,
      Provider<ResolutionFieldRenderer> resolutionFieldRendererProvider,
      Provider<ProjectFieldRenderer> projectFieldRendererProvider,
      Provider<PriorityFieldRenderer> priorityFieldRendererProvider,
      Provider<StringFieldRenderer> stringFieldRendererProvider,
      Provider<VersionFieldRenderer> versionFieldRendererProvider,
      Provider<ComponentFieldRenderer> componentFieldRendererProvider,
      Provider<StatusFieldRenderer> statusFieldRendererProvider,
      Provider<OptionWithChildFieldRenderer> optionWithChildFieldRendererProvider,
      Provider<OptionFieldRenderer> optionFieldRendererProvider) {
    // The constructor only stores the providers and builds no renderer, so a provider that fails
    // does so on the first get() and not here.
    this.userFieldRendererProvider = userFieldRendererProvider;
    this.dateTimeFieldRendererProvider = dateTimeFieldRendererProvider;
    this.issueTypeRendererProvider = issueTypeRendererProvider;
    this.resolutionFieldRendererProvider = resolutionFieldRendererProvider;
    this.projectFieldRendererProvider = projectFieldRendererProvider;
    this.priorityFieldRendererProvider = priorityFieldRendererProvider;
    this.stringFieldRendererProvider = stringFieldRendererProvider;
    this.versionFieldRendererProvider = versionFieldRendererProvider;
    this.componentFieldRendererProvider = componentFieldRendererProvider;
    this.statusFieldRendererProvider = statusFieldRendererProvider;
    this.optionWithChildFieldRendererProvider = optionWithChildFieldRendererProvider;
    this.optionFieldRendererProvider = optionFieldRendererProvider;
  }

  @Override
  public FieldRenderer get() {
    // Delegates to the static provideInstance, which is the only place that turns the twelve
    // providers into renderers; get() adds no logic of its own.
    return provideInstance(userFieldRendererProvider, dateTimeFieldRendererProvider, issueTypeRendererProvider, resolutionFieldRendererProvider, projectFieldRendererProvider, priorityFieldRendererProvider, stringFieldRendererProvider, versionFieldRendererProvider, componentFieldRendererProvider, statusFieldRendererProvider, optionWithChildFieldRendererProvider, optionFieldRendererProvider);
  }

  public static FieldRenderer provideInstance(
      Provider<UserFieldRenderer> userFieldRendererProvider,
      Provider<DateTimeFieldRenderer> dateTimeFieldRendererProvider,
      Provider<IssueTypeRenderer> issueTypeRendererProvider,
      Provider<ResolutionFieldRenderer> resolutionFieldRendererProvider,
      Provider<ProjectFieldRenderer> projectFieldRendererProvider,
      Provider<PriorityFieldRenderer> priorityFieldRendererProvider,
      Provider<StringFieldRenderer> stringFieldRendererProvider,
      Provider<VersionFieldRenderer> versionFieldRendererProvider,
      Provider<ComponentFieldRenderer> componentFieldRendererProvider,
      Provider<StatusFieldRenderer> statusFieldRendererProvider,
      Provider<OptionWithChildFieldRenderer> optionWithChildFieldRendererProvider,
      Provider<OptionFieldRenderer> optionFieldRendererProvider) {
    // Java evaluates the twelve get() calls from left to right, so the user renderer is requested
    // first and the option renderer last. If any provider throws, the providers after it are never
    // asked and no FieldRenderer is built.
    return new FieldRenderer(userFieldRendererProvider.get(), dateTimeFieldRendererProvider.get(), issueTypeRendererProvider.get(), resolutionFieldRendererProvider.get(), projectFieldRendererProvider.get(), priorityFieldRendererProvider.get(), stringFieldRendererProvider.get(), versionFieldRendererProvider.get(), componentFieldRendererProvider.get(), statusFieldRendererProvider.get(), optionWithChildFieldRendererProvider.get(), optionFieldRendererProvider.get());
  }

  public static FieldRenderer_Factory create(
      Provider<UserFieldRenderer> userFieldRendererProvider,
      Provider<DateTimeFieldRenderer> dateTimeFieldRendererProvider,
      Provider<IssueTypeRenderer> issueTypeRendererProvider,
      Provider<ResolutionFieldRenderer> resolutionFieldRendererProvider,
      Provider<ProjectFieldRenderer> projectFieldRendererProvider,
      Provider<PriorityFieldRenderer> priorityFieldRendererProvider,
      Provider<StringFieldRenderer> stringFieldRendererProvider,
      Provider<VersionFieldRenderer> versionFieldRendererProvider,
      Provider<ComponentFieldRenderer> componentFieldRendererProvider,
      Provider<StatusFieldRenderer> statusFieldRendererProvider,
      Provider<OptionWithChildFieldRenderer> optionWithChildFieldRendererProvider,
      Provider<OptionFieldRenderer> optionFieldRendererProvider) {
    // Returns a new factory on every call because each instance carries its own set of providers;
    // the providers are stored here, not invoked.
    return new FieldRenderer_Factory(userFieldRendererProvider, dateTimeFieldRendererProvider, issueTypeRendererProvider, resolutionFieldRendererProvider, projectFieldRendererProvider, priorityFieldRendererProvider, stringFieldRendererProvider, versionFieldRendererProvider, componentFieldRendererProvider, statusFieldRendererProvider, optionWithChildFieldRendererProvider, optionFieldRendererProvider);
  }

  public static FieldRenderer newFieldRenderer(UserFieldRenderer userFieldRenderer,
      DateTimeFieldRenderer dateTimeFieldRenderer, IssueTypeRenderer issueTypeRenderer,
      ResolutionFieldRenderer resolutionFieldRenderer, ProjectFieldRenderer projectFieldRenderer,
      PriorityFieldRenderer priorityFieldRenderer, StringFieldRenderer stringFieldRenderer,
      VersionFieldRenderer versionFieldRenderer, ComponentFieldRenderer componentFieldRenderer,
      StatusFieldRenderer statusFieldRenderer,
      OptionWithChildFieldRenderer optionWithChildFieldRenderer,
      OptionFieldRenderer optionFieldRenderer) {
    // Builds directly from twelve ready-made renderers, with no provider lookup and no check on
    // the arguments before the constructor runs.
    return new FieldRenderer(userFieldRenderer, dateTimeFieldRenderer, issueTypeRenderer, resolutionFieldRenderer, projectFieldRenderer, priorityFieldRenderer, stringFieldRenderer, versionFieldRenderer, componentFieldRenderer, statusFieldRenderer, optionWithChildFieldRenderer, optionFieldRenderer);
  }
}
