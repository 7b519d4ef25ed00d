/*
 * Holds the protobuf FileDescriptor for the variant service proto. The static initializer builds
 * it once from a serialized descriptor and links it to the descriptors of its two dependencies,
 * GenericServiceModel and VariantProto. VariantServiceGrpc's schema suppliers read it through
 * getDescriptor to locate the service and its methods.
 */
package org.garmenix.opencga.storage.server.grpc;

public final class VariantServiceModel {
  private VariantServiceModel() {}
  /**
   * Empty body: no extensions are registered.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast forwards to the lite overload, so both registry types get the same registration.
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
    // The bytes of this serialized descriptor are parsed as a protobuf message, so they must stay
    // exactly as written.
    String[] descriptorData = {
      "\n\024VariantService.proto\022(org.garmenix.opencg" +
      "a.storage.server.grpc\032\024GenericService.pro" +
      "to\032\rvariant.proto2\354\004\n\016VariantService\022t\n\005" +
      "count\0221.org.garmenix.opencga.storage.server" +
      ".grpc.Request\0326.org.garmenix.opencga.stora" +
      "ge.server.grpc.LongResponse\"\000\022~\n\010distinc" +
      "t\0221.org.garmenix.opencga.storage.server.grp" +
      "c.Request\032=.org.garmenix.opencga.storage.s" +
      "erver.grpc.StringArrayResponse\"\000\022o\n\003get\0221" +
      ".org.garmenix.opencga.storage.server.grpc.R" +
      "equest\0321.org.garmenix.opencga.storage.serve" +
      "r.grpc.Variant\"\0000\001\022z\n\007getJson\0221.org.garmeni" +
      "x.opencga.storage.server.grpc.Request\0328.o" +
      "rg.garmenix.opencga.storage.server.grpc.Str" +
      "ingResponse\"\0000\001\022w\n\007groupBy\0221.org.garmenix.o" +
      "pencga.storage.server.grpc.Request\0327.org." +
      "garmenix.opencga.storage.server.grpc.GroupR" +
      "esponse\"\000B\025B\023VariantServiceModelb\006proto3"
    };
    // Parses descriptorData and resolves its imports against the two dependency descriptors passed
    // in the array.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.garmenix.opencga.storage.server.grpc.GenericServiceModel.getDescriptor(),
          org.garmenix.opencga.storage.server.grpc.VariantProto.getDescriptor(),
        });
    // The return values are discarded; these calls only touch the dependency classes, which forces
    // their static initialization.
    org.garmenix.opencga.storage.server.grpc.GenericServiceModel.getDescriptor();
    org.garmenix.opencga.storage.server.grpc.VariantProto.getDescriptor();
  }
}
