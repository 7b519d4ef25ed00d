package org.garmenix.opencga.storage.server.grpc;

/**
 * Holds the descriptor of the VariantService proto file, built once during class initialization.
 */
public final class VariantServiceModel {
  private VariantServiceModel() {}
  /**
   * Intentionally empty, because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry extends the lite registry, so delegating keeps both overloads equivalent.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into concatenated chunks. It is parsed as bytes, so it must
    // stay exactly as is.
    String[] descriptorData = {
      "\n\024VariantService.proto\022&org.garmenix.opencg" +
      "a.storage.server.grpc\032\024GenericService.pro" +
      "to\032\rvariant.proto2\330\004\n\016VariantService\022p\n\005" +
      "count\022/.org.garmenix.opencga.storage.server" +
      ".grpc.Request\0324.org.garmenix.opencga.stora" +
      "ge.server.grpc.LongResponse\"\000\022z\n\010distinc" +
      "t\022/.org.garmenix.opencga.storage.server.grp" +
      "c.Request\032;.org.garmenix.opencga.storage.s" +
      "erver.grpc.StringArrayResponse\"\000\022k\n\003get\022/" +
      ".org.garmenix.opencga.storage.server.grpc.R" +
      "equest\032/.org.garmenix.opencga.storage.serve" +
      "r.grpc.Variant\"\0000\001\022v\n\007getJson\022/.org.opence" +
      "b.opencga.storage.server.grpc.Request\0326.o" +
      "rg.garmenix.opencga.storage.server.grpc.Str" +
      "ingResponse\"\0000\001\022s\n\007groupBy\022/.org.garmenix.o" +
      "pencga.storage.server.grpc.Request\0325.org." +
      "garmenix.opencga.storage.server.grpc.GroupR" +
      "esponse\"\000B\025B\023VariantServiceModelb\006proto3"
    };
    // The dependency array must cover every file this descriptor refers to. Otherwise building
    // fails on unresolved types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.garmenix.opencga.storage.server.grpc.GenericServiceModel.getDescriptor(),
          org.garmenix.opencga.storage.server.grpc.VariantProto.getDescriptor(),
        });
    // Forces the dependency classes to finish initializing once this class is ready.
    org.garmenix.opencga.storage.server.grpc.GenericServiceModel.getDescriptor();
    org.garmenix.opencga.storage.server.grpc.VariantProto.getDescriptor();
  }
}
